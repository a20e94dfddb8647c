/*
 * Handles a failed login. It first maps the failure's error codes onto the email and password
 * field errors, then branches on whether the email is unconfirmed. In that case it requests a
 * password recovery for the entered email, shows the returned message and navigates to the
 * email-or-phone screen with both credentials. Any other failure only reports a negative result
 * and progress.
 */
package app.ui.auth

import analytics.AnalyticsEvent.ClickEvent.AuthClicks
import androidx.activity.j0
import androidx.compose.runtime.MutableState
import app.auth.screen.AuthScreen
import app.feed2.observeLiveData
import app.feed2.runActionsInActivity
import app.feed2.navigateTo
import app.model.response.MessageResponse
import app.result.NetworkResult
import app.result.email
import app.result.getErrorCode
import app.result.password
import app.screens.EmailOrPhoneNavigator
import app.ui.validation.InputError
import app.ui.validation.resultFor
import com.quasavik.androidapp.ui.viewModels.AuthViewModel

/**
 * Implements the function type, so an instance can be passed wherever a failure callback is
 * expected. The email and password are fixed when the handler is constructed.
 */
class LoginErrorHandler(
    private val emailError: MutableState<InputError?>,
    private val passwordError: MutableState<InputError?>,
    private val screen: LogInFragment,
    private val email: String,
    private val password: String,
) : (NetworkResult.Failure<*>) -> Unit {

    override fun invoke(error: NetworkResult.Failure<*>) {
        "doOnHttpException :$error".j0()
        // Both fields are assigned on every failure. When there is no error code or no entry for
        // the field, the value becomes null, which clears any earlier error.
        emailError.value = error.getErrorCode()?.email?.resultFor()
        passwordError.value = error.getErrorCode()?.password?.resultFor()
        if (error is NetworkResult.Failure.ApiFailure.ApiEmailNotConfirmedFailure) {
            runActionsInActivity(screen, AuthClicks.ResultClick(mapOf("result" to true), "click_continue_signup", "log_in"))
            runActionsInActivity(screen, AuthClicks.ProgressClick(true))

            screen.observeLiveData(
                (screen.viewModel.value as AuthViewModel)
                    .recoverPassword(email)
            ) { success ->
                val actualSuccess = success as NetworkResult.Success<*>
                screen.mainActivity.showMessage(1, (actualSuccess.data as MessageResponse).message)
                screen.navigateTo(
                    EmailOrPhoneNavigator.createScreen(
                        AuthScreen.ScreenType.Login,
                        email,
                        password
                    )
                )
            }
        } else {
            runActionsInActivity(screen, AuthClicks.ResultClick(mapOf("result" to false), "click_continue_signup", "log_in"))
            runActionsInActivity(screen, AuthClicks.ProgressClick(false))
        }
    }
}
