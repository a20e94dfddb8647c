package app.di;

public final class ActivityRetainedComponent extends ViewComponent {
  public final AppComponent singletonCImpl;

  public final ActivityRetainedComponent self = this;

  public ot.a_2
      retainedProvider;

  public ActivityRetainedComponent(AppComponent singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
    retainedProvider = mt.a_2.a(new ActivityRetainedProvider<>());
  }

  @Override
  public et.a_2 a() {
    return (et.a_2) retainedProvider.get();
  }

  @Override
  public ViewModelCProvider b() {
    return new ViewModelCProvider(singletonCImpl, self);
  }

  public static final class ActivityRetainedProvider<T> implements ot.a_2<T> {
    @Override
    @SuppressWarnings("unchecked")
    public T get() {
      return (T) new dagger.hilt.android.internal.managers.c_2.d_2();
    }
  }
}
