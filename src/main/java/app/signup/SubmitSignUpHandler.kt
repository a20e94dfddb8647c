/*
 * Runs the submit action for the set-password step. When the form is active, it reads name, last
 * name and email from the fragment's arguments and submits a register call with the entered
 * password. Otherwise it validates both fields and flags a mismatch.
 */
package app.signup

import app.flow.submit
import app.ui.state.ActiveState
import app.validation.InputValidationManager
import app.ui.validation.InputError.TextInputError

internal class SubmitSignUpHandler(private val fragment: SignUpSetPasswordFragment) :
    (ActiveState) -> Unit {

    override fun invoke(active: ActiveState) {
        // A missing NAME_TAG, LASTNAME_TAG or EMAIL_TAG argument throws before register is built,
        // so no request goes out without all three.
        if (active.isActive) {
            // 1. Извлекаем данные
            val firstName = fragment.arguments?.getString("NAME_TAG")
                ?: throw Exception("NAME_TAG missing ")
            val lastName = fragment.arguments?.getString("LASTNAME_TAG")
                ?: throw Exception("LASTNAME_TAG missing")
            val email = fragment.arguments?.getString("EMAIL_TAG")
                ?: throw Exception("EMAIL_TAG missing")

            // 2. Вызываем submit
            fragment.submit(
                action = fragment.authViewModel.register(
                    firstName = firstName,
                    lastName = lastName,
                    email = email,
                    password = fragment.passwordState.value
                ),
                showLoading = false,
                navigation = SignUpFragmentNavigator(fragment),
                errorHandler = SignUpErrorHandlerFor(fragment, email)
            )
        } else {
            InputValidationManager.validate(fragment.passwordState, fragment.passwordErrorState)
            InputValidationManager.validate(fragment.repeatPasswordState, fragment.passwordErrorState)
            // This check runs after both validate calls, so for "abc1" and "abc2" the shared error
            // ends as passwordsNotEqual, whatever the validators wrote.
            if (fragment.passwordState.value != fragment.repeatPasswordState.value) {
                fragment.passwordErrorState.value = TextInputError.passwordsNotEqual
            }
        }
    }
}
