/*
 * Stateless singleton that logs each success result it gets, prefixed with checkEmailVerification.
 */
package app.auth.screen

import androidx.activity.p_2.j0 as logDebug
import app.result.NetworkResult

internal object EmailVerificationLogger : Function1<NetworkResult.Success<*>, Unit> {

    override operator fun invoke(it: NetworkResult.Success<*>) {
        logDebug("checkEmailVerification:$it")
    }
}
