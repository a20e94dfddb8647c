package app.flow

import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import kotlin.jvm.internal.FunctionAdapter

/**
 * Builds sign-in options from the GoogleSignInOptions defaults, then starts sign-in or signs out
 * with them.
 */
object GoogleSignInLauncher {

    fun launchSignIn(activity: MainActivity) {
        val googleSignInClient = GoogleSignIn.getClient(activity, signInOptions())
        activity.signInLauncher.launch(googleSignInClient.signInIntent)
    }

    /**
     * Signs out with the same options launchSignIn uses.
     */
    fun signOut(activity: MainActivity) {
        GoogleSignIn.getClient(activity, signInOptions()).signOut()
    }

    /** The default sign-in with email and profile, asking for an id token and a server auth code for the app's server. */
    private fun signInOptions(): GoogleSignInOptions =
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
            .requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com", false)
            .build()

    /**
     * Equality and hash delegate to the wrapped handler, so adapters around the same handler
     * compare equal and LiveData can remove an observer through a different adapter instance.
     */
    class LiveDataObserverAdapter(
        handler: SignInResultHandler
    ) : Observer<String?>, FunctionAdapter {

        private val function: Function1<String?, Unit> = handler

        override fun getFunctionDelegate(): Function<*> {
            return function
        }

        override fun onChanged(value: String?) {
            function.invoke(value)
        }

        override fun equals(other: Any?): Boolean {
            // The other object must be both an Observer and a FunctionAdapter to compare its
            // delegate.
            if (other !is Observer<*> || other !is FunctionAdapter) {
                return false
            }
            return function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int {
            return function.hashCode()
        }
    }

}
