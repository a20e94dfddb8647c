/** Runs what needs a signed-in user (MainActivity.authController): without a session it reports a failure instead. */
package app.auth

import app.prefs.SessionManager
import app.result.NetworkResult

class AuthController(private val sessionManager: () -> SessionManager) {
    fun runAuthorized(onError: (NetworkResult.Failure<*>) -> Unit, action: () -> Unit) {
        if (sessionManager().getToken() != null) action()
        else onError(NetworkResult.Failure.ThrowableFailure(IllegalStateException("Not signed in")))
    }
}
