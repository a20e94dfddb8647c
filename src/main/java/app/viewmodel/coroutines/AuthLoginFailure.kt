package app.viewmodel.coroutines

import app.auth.AccessTokenResponse
import androidx.lifecycle.z
import androidx.lifecycle.k
import app.result.NetworkResult

/**
 * Reports the given error as an ErrorFailure; no network call is made.
 */
class AuthLoginFailure(
    private val result: z<NetworkResult<AccessTokenResponse>>,
    private val error: Throwable
) {
    suspend fun run() {
        result.k(
            NetworkResult.Failure.ErrorFailure(
                error = error
            )
        )
    }
}
