/*
 * Handles a submit click for ChangePasswordFragment2. When the state is active, it observes the
 * view model's changePassword result with ChangeErrorHandler2 and ChangeSuccessHandler2. Otherwise
 * it posts a failed PasswordReset event and sets field errors locally. Unlike
 * ChangePasswordSubmitHandler, it posts no click event first.
 */
package app.ui.changepassword

import analytics.ClickEvent
import app.feed2.observeLiveData
import app.feed2.postActionsToActivity
import app.ui.state.ActiveState
import app.ui.validation.TextInputError
import app.ui.validation.clearError
import com.quasavik.androidapp.R

class SubmitChangeAction(
    private val fragment: ChangePasswordFragment2,
) : (ActiveState) -> Unit {

    override fun invoke(it: ActiveState) {
        val clickables = it.isActive
        with(fragment) {
            if (clickables) {
                observeLiveData(
                    viewModel.changePassword(
                        code.value,
                        email.value,
                        oldPassword.value,
                        newPassword.value,
                    ),
                    false,
                    ChangeErrorHandler2(this),
                    ChangeSuccessHandler2(this),
                )
            } else {
                postActionsToActivity(ClickEvent.PasswordReset(false))
                // The blank checks are independent, and each calls clearError on one of the
                // fragment's field states.
                if (oldPassword.value.isBlank()) {
                    with(newPasswordState) {
                        clearError()
                    }
                }
                if (newPassword.value.isBlank()) {
                    with(repeatPasswordState) {
                        clearError()
                    }
                }
                // Runs last, so on a mismatch repeatPasswordState ends with the not-equal
                // TextInputError even if a blank check has just cleared it; the text is empty
                // without a context.
                if (oldPassword.value != newPassword.value) {
                    with(newPasswordState) {
                        clearError()
                    }
                    with(repeatPasswordState) {
                        value = TextInputError(
                            errorText = context?.getString(R.string.passwords_not_equal).orEmpty(),
                        )
                    }
                }
            }
        }
    }
}
