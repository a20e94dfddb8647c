package app.di;

public final class ServiceCFactory {
  public final AppComponent singletonCImpl;

  public ServiceCFactory(AppComponent singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }
}
