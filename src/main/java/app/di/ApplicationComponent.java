package app.di;

/** The application-level component that BaseApplication gets from its component manager. */
public interface ApplicationComponent {
  void injectApp();
}
