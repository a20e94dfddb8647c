/*
 * Handles a failed request for one email or phone: it logs every failure, and for API failures
 * picks an action by the error code.
 */
package app.auth.screen

import androidx.activity.p_2.j0 as logDebug
import app.result.NetworkResult
import app.navigation.Screen
import app.feed2.navigateTo
import app.screens.CodeVerificationNavigation

internal class HttpErrorHandler(
    private val viewModel: AuthFragment,
    private val emailOrPhone: String,
    private val type: Int
) : Function1<NetworkResult.Failure<*>, Unit> {

    override operator fun invoke(it: NetworkResult.Failure<*>) {
        logDebug("doOnHttpException $it")
        if (it is NetworkResult.Failure.ApiFailure) {
            when (it.apiError.code) {
                // A 400 clears the error flag and replaces the current screen with code
                // verification for the same emailOrPhone and type.
                400 -> {
                    viewModel.errorFlag.value =
                        false
                    viewModel.navigateTo(
                        Screen.ScreenUtils.replaceScreen(
                            CodeVerificationNavigation(emailOrPhone, type)
                        )
                    )
                }

                // A 404 only raises the error flag; any other code, or a failure that is not an
                // API failure, changes nothing beyond the log line.
                404 -> {
                    viewModel.errorFlag.value =
                        true
                }
            }

        }
    }
}
