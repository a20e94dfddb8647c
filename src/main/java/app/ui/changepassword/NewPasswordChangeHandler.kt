/*
 * Writes each edit of the new-password field into the fragment's state and resets that field's
 * error state.
 */
package app.ui.changepassword

import app.ui.validation.reset

class NewPasswordChangeHandler(
    private val fragment: ChangePasswordFragment,
) : (String) -> Unit {

    override fun invoke(it: String) {
        with(this.fragment) {
            newPassword.value = it
            newPasswordError.reset()
        }
    }
}
