/*
 * Builder Hilt uses to create an activity component. activity() records a non-null activity, and
 * build() returns a new ActivityCImpl that shares the app component and retained component.
 */
package app.di;

import android.app.Activity;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.internal.Preconditions;

public final class ViewModelCProvider implements ActivityComponentBuilder {
  public final AppComponent singletonCImpl;

  public final ActivityRetainedComponent retainedComponent;

  public Activity activity;

  public ViewModelCProvider(AppComponent singletonCImpl,
      ActivityRetainedComponent retainedComponent) {
    this.singletonCImpl = singletonCImpl;
    this.retainedComponent = retainedComponent;
  }

  @Override
  public ViewModelCProvider activity(Activity activity) {
    this.activity = Preconditions.checkNotNull(activity);
    return this;
  }

  @Override
  public ActivityCImpl build() {
    // Call order matters: without a prior activity() call this throws IllegalStateException, and a
    // null activity is rejected earlier with NullPointerException.
    Preconditions.checkBuilderRequirement(activity, Activity.class);
    return new ActivityCImpl(singletonCImpl, retainedComponent);
  }
}
