package app.signup

import app.flow.submit
import app.ui.state.ActiveState
import app.validation.InputValidationManager
import com.github.terrakok.cicerone.Screen
import kotlinx.coroutines.CoroutineScope

/**
 * The sign-up form's continue button. When active, the server checks the name and email with no password yet
 * (a password-only refusal leads on to setting one, see RegisterErrorHandler, which alone shows any other refusal's
 * message); otherwise the required fields are validated, so the user sees what is missing.
 */
internal fun SubmitSignUpHandler(fragment: SignUpFragment, scope: CoroutineScope, onNavigateTo: (Screen) -> Unit): (ActiveState) -> Unit =
    { active ->
        if (active.isActive) {
            fragment.submit(
                action = fragment.authViewModel.register(fragment.email.value, fragment.password.value, fragment.confirmPassword.value, null),
                showErrorBanner = false,
                navigation = RegisterResponseHandler(fragment),
                errorHandler = RegisterErrorHandler(fragment),
            )
        } else {
            InputValidationManager.validate(fragment.email, fragment.emailError)
            InputValidationManager.validate(fragment.confirmPassword, fragment.confirmPasswordError)
        }
    }
