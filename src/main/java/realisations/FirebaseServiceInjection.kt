package realisations

import com.quasavik.androidapp.di.realisations.FirebaseService

/** Hilt's FirebaseService_GeneratedInjector: the service component injects FirebaseService through it. */
interface FirebaseServiceInjection {
    fun injectFirebaseService(firebaseService: FirebaseService)
}
