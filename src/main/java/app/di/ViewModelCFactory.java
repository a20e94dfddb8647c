/*
 * Builder Hilt uses to create a per-fragment injector. fragment() records a non-null fragment, and
 * build() returns a new FragmentInjectorImpl sharing the app component and activity component.
 */
package app.di;

import androidx.fragment.app.Fragment;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelCFactory implements FragmentComponentBuilder {
  public final AppComponent singletonCImpl;

  public final ActivityCImpl activityCImpl;

  public Fragment fragment;

  public ViewModelCFactory(AppComponent singletonCImpl,
      ActivityRetainedComponent activityRetainedComponent, ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityCImpl = activityCImpl;
  }

  @Override
  public ViewModelCFactory fragment(Fragment fragment) {
    this.fragment = Preconditions.checkNotNull(fragment);
    return this;
  }

  @Override
  public FragmentInjectorImpl build() {
    // build() must come after fragment(); if no fragment was set, checkBuilderRequirement throws
    // IllegalStateException.
    Preconditions.checkBuilderRequirement(fragment, Fragment.class);
    return new FragmentInjectorImpl(singletonCImpl, activityCImpl);
  }
}
