package app.di;

public final class ViewModelCProvider {
  public final AppComponent singletonCImpl;

  public final ActivityRetainedComponent retainedComponent;

  public ViewModelCProvider(AppComponent singletonCImpl,
      ActivityRetainedComponent retainedComponent) {
    this.singletonCImpl = singletonCImpl;
    this.retainedComponent = retainedComponent;
  }
}
