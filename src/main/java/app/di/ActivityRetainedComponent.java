/*
 * Component kept across an activity's configuration changes. It gives Hilt the retained lifecycle
 * object and creates activity builders, each sharing this instance and the app component.
 */
package app.di;

public final class ActivityRetainedComponent extends ViewComponent {
  public final AppComponent singletonCImpl;

  public final ActivityRetainedComponent self = this;

  public javax.inject.Provider
      retainedProvider;

  public ActivityRetainedComponent(AppComponent singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
    retainedProvider = mt.a_2.a(new ActivityRetainedProvider<>());
  }

  @Override
  public dagger.hilt.android.ActivityRetainedLifecycle getActivityRetainedLifecycle() {
    // The cast holds because the provider yields Hilt's retained-lifecycle implementation; a
    // provider returning another type would throw ClassCastException here.
    return (dagger.hilt.android.ActivityRetainedLifecycle) retainedProvider.get();
  }

  @Override
  public ViewModelCProvider activityComponentBuilder() {
    return new ViewModelCProvider(singletonCImpl, self);
  }

  /**
   * The unchecked cast is correct only when T is compatible with the lifecycle object returned.
   */
  public static final class ActivityRetainedProvider<T> implements javax.inject.Provider<T> {
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      return (T) dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
    }
  }
}
