/*
 * Abstract base that binds the service injector to Firebase service injection and Hilt's
 * ServiceComponent.
 */
package app.di;

import realisations.FirebaseServiceInjection;

public abstract class ServiceComponentBase implements FirebaseServiceInjection, lt.a_2,
    dagger.hilt.android.components.ServiceComponent {}
