/*
 * Base Application that owns the dependency component and injects the app at startup. The
 * component manager builds an AppComponent from app, context and remote modules, with this
 * application as the context, and onCreate fetches that component and runs injection.
 */
package app.di;

import android.app.Application;
import androidx.annotation.CallSuper;
import dagger.hilt.internal.GeneratedComponentManager;
import com.quasavik.androidapp.App;
import app.context.ContextModule;
import app.module.AppModule;
import app.remote.RemoteModule;
import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.managers.ComponentSupplier;

public abstract class BaseApplication extends Application implements GeneratedComponentManager {

  public boolean injected = false;

  public final ApplicationComponentManager componentManager =
      new ApplicationComponentManager(
          new ComponentSupplier() {
            @Override
            public Object get() {
              return new AppComponent(new AppModule(), new ContextModule(BaseApplication.this), new RemoteModule());
            }
          });

  @Override
  public final Object generatedComponent() {
    return componentManager.generatedComponent();
  }

  @CallSuper
  @Override
  public void onCreate() {
    // The flag makes a repeated onCreate skip injection, and injection runs before super.onCreate
    // so it is finished before framework startup continues.
    if (!injected) {
      injected = true;
      ApplicationComponent applicationComponent = (ApplicationComponent) generatedComponent();
      // fails fast when this application is not the App subclass
      App app = (App) this;
      applicationComponent.injectApp();
    }
    super.onCreate();
  }
}
