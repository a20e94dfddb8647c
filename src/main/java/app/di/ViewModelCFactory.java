package app.di;

public final class ViewModelCFactory {
  public final AppComponent singletonCImpl;

  public final ActivityCImpl activityCImpl;

  public ViewModelCFactory(AppComponent singletonCImpl,
      ActivityRetainedComponent activityRetainedComponent, ActivityCImpl activityCImpl) {
    this.singletonCImpl = singletonCImpl;
    this.activityCImpl = activityCImpl;
  }
}
