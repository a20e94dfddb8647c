/*
 * Injects a messaging service's dependencies once, through a lazily built Hilt service component,
 * before the service's own creation runs.
 */
package app.prefs

import com.google.firebase.messaging.FirebaseMessagingService
import com.quasavik.androidapp.di.realisations.FirebaseService
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import realisations.FirebaseServiceInjection

/** Hilt's Hilt_FirebaseService: on create, injects the service through its service component. */
abstract class BaseMessagingService : FirebaseMessagingService(), GeneratedComponentManagerHolder {
    private val componentManager by lazy { ServiceComponentManager(this) }
    private var injected = false

    override fun onCreate() {
        // Injection comes before super.onCreate, so injected fields are set before the parent's
        // start-up.
        inject()
        super.onCreate()
    }

    override fun componentManager(): ServiceComponentManager = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    protected open fun inject() {
        // The flag makes repeat calls do nothing. The service must be a FirebaseService, or the
        // cast fails.
        if (!injected) {
            injected = true
            (generatedComponent() as FirebaseServiceInjection).injectFirebaseService(this as FirebaseService)
        }
    }
}
