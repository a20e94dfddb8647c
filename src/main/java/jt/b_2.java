package jt;

import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;

/** Hilt's HiltViewModelFactory entry points, under the names the wiring uses. */
public final class b_2 {
  private b_2() {}

  /** The view-model component's map of view-model providers. */
  public interface b_3 extends HiltViewModelFactory.ViewModelFactoriesEntryPoint {}
}
