package app.di;

public final class ViewModelFactoryImpl implements ht.a_2 {
  public final AppComponent singletonCImpl;

  public final ActivityRetainedComponent retainedComponent;

  public ViewModelFactoryImpl(AppComponent singletonCImpl,
      ActivityRetainedComponent retainedComponent) {
    this.singletonCImpl = singletonCImpl;
    this.retainedComponent = retainedComponent;
  }
}
