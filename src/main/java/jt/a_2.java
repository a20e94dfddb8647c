package jt;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

/** Hilt's DefaultViewModelFactories, under the names the wiring and the fragments use. */
public final class a_2 {
  private a_2() {}

  public static ViewModelProvider.Factory a(Fragment fragment, ViewModelProvider.Factory delegate) {
    return DefaultViewModelFactories.getFragmentFactory(fragment, delegate);
  }

  public static ViewModelProvider.Factory a(ComponentActivity activity, ViewModelProvider.Factory delegate) {
    return DefaultViewModelFactories.getActivityFactory(activity, delegate);
  }

  /** The activity component's entry point to the view-model factory. */
  public interface a_3 extends DefaultViewModelFactories.ActivityEntryPoint {}

  /** The fragment component's entry point to the view-model factory. */
  public interface b_2 extends DefaultViewModelFactories.FragmentEntryPoint {}
}
