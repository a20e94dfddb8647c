/*
 * Builds the activity's component manager lazily and injects MainActivity once, when its context
 * first becomes available. generatedComponent and inject both go through componentManager(), so
 * the manager exists before the first injection.
 */
package mainactivity;

import androidx.lifecycle.ViewModelProvider;
import app.fragment.BaseBannerActivity;
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt's Hilt_MainActivity: MainActivity's component comes from the app's wiring, it is injected once its context is
 * available, and its default view-model factory builds the view models through ViewModelFactory.
 */
public abstract class HiltMainActivity extends BaseBannerActivity implements lt.b_2 {
  /**
   * Volatile, so a thread that sees it non-null outside the lock also sees the fully built
   * manager.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  private boolean injected = false;

  protected HiltMainActivity() {
    // Registered in the constructor, so every instance is injected once a context arrives, without
    // subclasses calling inject.
    addOnContextAvailableListener(context -> inject());
  }

  @Override
  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again under the lock, so two threads racing past the first check still build
        // only one manager.
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  protected void inject() {
    // The flag is set before injecting, so a later or reentrant call returns without injecting a
    // second time.
    if (!injected) {
      injected = true;
      ((MainActivityInjection) generatedComponent()).injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return jt.a_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
