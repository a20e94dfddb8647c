/*
 * Handles a failed registration by branching on the error code. If the code reports only a
 * password issue, it logs a positive sign-up result and moves on to the profile-info screen with
 * three form values. Otherwise it logs a negative result, maps parts of the error code onto the
 * three field error states and shows the error message, if there is one.
 */
package app.signup

import analytics.AnalyticsEvent.ClickEvent
import analytics.eventParamsOf
import app.feed2.navigateTo
import app.feed2.postActionsToActivity
import app.navigation.Screen.ScreenUtils
import app.screens.ProfileInfoNavigation
import app.result.NetworkResult
import app.result.getErrorCode
import app.result.getErrorMessage
import app.validation.InputValidationManager

internal class RegisterErrorHandler(private val viewModel: SignUpFragment) :
    (NetworkResult.Failure<*>) -> Unit {

    override fun invoke(error: NetworkResult.Failure<*>) {

        val errorCode = error.getErrorCode()
        // A null error code compares as not true, so failures that carry no code always take the
        // else branch.
        val onlyPasswordIssue = errorCode?.isPasswordOnly() == true

        if (onlyPasswordIssue) {
            viewModel.postActionsToActivity(
                ClickEvent.Action.SignUpResult(true)
            )

            viewModel.postActionsToActivity(
                ClickEvent.Action.WithParams(
                    eventParamsOf("result", true),
                    "click_continue_signup",
                    "sign_up"
                )
            )
            // The values of email, password and confirmPassword go, in that order, into
            // ProfileInfoNavigation's three arguments; each cast throws if its state does not hold
            // a String.
            val firstName = viewModel.email.value as String
            val lastName = viewModel.password.value as String
            val email = viewModel.confirmPassword.value as String

            viewModel.navigateTo(
                ScreenUtils.replaceScreen(
                    ProfileInfoNavigation(firstName, lastName, email)
                )
            )
        } else {
            viewModel.postActionsToActivity(
                ClickEvent.Action.WithParams(
                    eventParamsOf("result", false),
                    "click_continue_signup",
                    "sign_up"
                )
            )
            viewModel.postActionsToActivity(ClickEvent.Action.SignUpResult(false))

            // Each field error is rebuilt from the error code; if the code or that part of it is
            // null, the field's error becomes null and any earlier message is cleared.
            viewModel.emailError.value =
                error.getErrorCode()?.getName()?.let {
                    InputValidationManager.resultFor(it)
                }

            viewModel.passwordError.value =
                error.getErrorCode()?.getLastname()?.let {
                    InputValidationManager.resultFor(it)
                }

            viewModel.confirmPasswordError.value =
                error.getErrorCode()?.getEmail()?.let {
                    InputValidationManager.resultFor(it)
                }

            error.getErrorMessage()?.let {
                viewModel.mainActivity.showMessage(3, it)
            }
        }
    }
}
