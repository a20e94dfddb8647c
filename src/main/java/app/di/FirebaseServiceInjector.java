package app.di;

import com.quasavik.androidapp.di.realisations.FirebaseService;

import services.ServiceHelper;

public final class FirebaseServiceInjector extends ServiceComponentBase {
  public final AppComponent singletonCImpl;

  public FirebaseServiceInjector(AppComponent singletonCImpl) {
    this.singletonCImpl = singletonCImpl;
  }

  @Override
  public void injectFirebaseService(FirebaseService firebaseService) {
    firebaseService.serviceHelper = new ServiceHelper(singletonCImpl.serviceDependency());
  }
}
