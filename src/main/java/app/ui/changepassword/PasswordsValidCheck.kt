/*
 * Turns non-blank checks and a comparison of ChangePasswordFragment2's oldPassword and newPassword
 * values into an ActiveState for the submit button.
 */
package app.ui.changepassword

import app.ui.state.ActiveState

class PasswordsValidCheck(private val fragment: ChangePasswordFragment2) : () -> ActiveState {

    override fun invoke(): ActiveState {
        val enabled = fragment.oldPassword.value.isNotBlank() &&
            fragment.newPassword.value.isNotBlank() &&
            fragment.oldPassword.value == fragment.newPassword.value
        return ActiveState.toActiveState(enabled)
    }
}
