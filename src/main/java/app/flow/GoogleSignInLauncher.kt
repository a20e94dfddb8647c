package app.flow

import android.content.Intent
import androidx.lifecycle.Observer
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.api.Scope
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import kotlin.jvm.internal.FunctionAdapter

/**
 * Builds sign-in options from the GoogleSignInOptions.K defaults, then starts sign-in or signs out
 * with them.
 */
object GoogleSignInLauncher {

    fun launchSignIn(activity: MainActivity) {
        val googleSignInOptions = GoogleSignInOptions.K

        val hashSet: MutableSet<Scope?> = HashSet<Scope?>()
        val googleSignInOptionsExtensions: MutableMap<Any?, Any?> = HashMap<Any?, Any?>()
        pa.n_2.h(googleSignInOptions)

        // This copies scopes A, so the shared defaults are never modified.
        val hashSet2 = HashSet<Scope>(googleSignInOptions.A)
        val account = googleSignInOptions.B
        val requestServerAuthCode = googleSignInOptions.G
        val forceCodeForRefreshToken = GoogleSignInOptions.s(googleSignInOptions.H)
        val serverAuthCode = googleSignInOptions.I

        hashSet2.add(GoogleSignInOptions.M)
        hashSet2.add(GoogleSignInOptions.L)
        pa.n_2.e("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")

        val g: String? = googleSignInOptions.F
        // This passes only when the defaults carry no server client id or the same one passed to
        // the constructor below.
        pa.n_2.a("two different server client ids provided", g == null || g == "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
        pa.n_2.e("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
        // When P is present, O is removed from the set.
        if (hashSet2.contains(GoogleSignInOptions.P)) {
            val scope = GoogleSignInOptions.O
            if (hashSet2.contains(scope)) {
                hashSet2.remove(scope)
            }
        }
        // M and L were added above, so the set is never empty here and N is always added.
        if (account == null || !hashSet2.isEmpty()) {
            hashSet2.add(GoogleSignInOptions.N)
        }

        // requestServerAuthCode, forceCodeForRefreshToken and serverAuthCode are carried over from
        // the defaults, and the other arguments are fixed.
        val googleSignInOptions2 = GoogleSignInOptions(
            3, ArrayList<Scope>(hashSet2), account, true, true, false,
            "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com",
            requestServerAuthCode, forceCodeForRefreshToken, serverAuthCode
        )

        val googleSignInClient = ja.a_2(activity, googleSignInOptions2)
        var intent: Intent

        val mode = googleSignInClient.d()
        // A mode of 0 throws at once.
        if (mode == 0) {
            throw NullPointerException()
        }
        // A value of 3 gives the plain intent, 2 gives the APPAUTH_SIGN_IN action, and any other
        // value gives NO_IMPL.
        when (mode - 1) {
            3 -> intent = ka.m_2.a(
                googleSignInClient.a,
                googleSignInClient.d as GoogleSignInOptions?
            )
            2 -> {
                val i = googleSignInClient.d as GoogleSignInOptions?
                ka.m_2.a.a("getFallbackSignInIntent()", *arrayOfNulls<Any>(0))
                intent = ka.m_2.a(googleSignInClient.a, i)
                intent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN")
            }
            else -> {
                val j = googleSignInClient.d as GoogleSignInOptions?
                ka.m_2.a.a("getNoImplementationSignInIntent()", *arrayOfNulls<Any>(0))
                intent = ka.m_2.a(googleSignInClient.a, j)
                intent.setAction("com.google.android.gms.auth.NO_IMPL")
            }
        }
        activity.signInLauncher.a(intent)
    }

    /**
     * This rebuilds exactly the options used by launchSignIn, so keep the two in step.
     */
    fun signOut(activity: MainActivity) {
        val googleSignInOptions = GoogleSignInOptions.K
        val hashSet = HashSet<Scope?>()
        val googleSignInOptionsExtensions = HashMap<Any?, Any?>()
        pa.n_2.h(googleSignInOptions)

        val hashSet2 = HashSet<Scope>(googleSignInOptions.A)
        val account = googleSignInOptions.B
        val requestServerAuthCode = googleSignInOptions.G
        val forceCodeForRefreshToken = GoogleSignInOptions.s(googleSignInOptions.H)
        val serverAuthCode = googleSignInOptions.I

        hashSet2.add(GoogleSignInOptions.M)
        hashSet2.add(GoogleSignInOptions.L)

        pa.n_2.e("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")

        val g: String? = googleSignInOptions.F
        pa.n_2.a(
            "two different server client ids provided",
            g == null || g == "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com"
        )
        pa.n_2.e("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
        if (hashSet2.contains(GoogleSignInOptions.P)) {
            val scope = GoogleSignInOptions.O
            if (hashSet2.contains(scope)) {
                hashSet2.remove(scope)
            }
        }
        if (account == null || !hashSet2.isEmpty()) {
            hashSet2.add(GoogleSignInOptions.N)
        }

        val googleSignInOptions2 = GoogleSignInOptions(
            3, ArrayList<Scope>(hashSet2), account, true, true, false,
            "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com",
            requestServerAuthCode, forceCodeForRefreshToken, serverAuthCode
        )
        ja.a_2(activity, googleSignInOptions2).c()
    }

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
