/*
 * Holds only the app component and declares no build or inject methods.
 */
package app.di;

public final class ViewCFactory {
  public final AppComponent singletonCImpl;

  public ViewCFactory(AppComponent singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }
}
