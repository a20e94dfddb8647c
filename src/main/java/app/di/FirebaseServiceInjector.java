/*
 * Gives each injected FirebaseService a new FollowingApiHolder wrapping the API from the app
 * component; ServiceCFactory.build creates one injector per call.
 */
package app.di;

import com.quasavik.androidapp.di.realisations.FirebaseService;

import app.repository.FollowingApiHolder;

public final class FirebaseServiceInjector extends ServiceComponentBase {
  public final AppComponent singletonCImpl;

  public FirebaseServiceInjector(AppComponent singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public void injectFirebaseService(FirebaseService firebaseService) {
    firebaseService.firebaseUserCase = new FollowingApiHolder(singletonCImpl.createApi());
  }
}
