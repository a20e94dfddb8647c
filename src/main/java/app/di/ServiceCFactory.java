/*
 * Builder for service-level injectors. service() returns this same builder for chaining, and
 * build() returns a new FirebaseServiceInjector bound to the app component on each call.
 */
package app.di;

import android.app.Service;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public final class ServiceCFactory implements ServiceComponentBuilder {
  public final AppComponent singletonCImpl;

  public ServiceCFactory(AppComponent singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public ServiceCFactory service(Service service) {
    return this;
  }

  @Override
  public ServiceComponent build() {
    return new FirebaseServiceInjector(singletonCImpl);
  }
}
