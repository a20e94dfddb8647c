/*
 * Stores each edit of the current-password field in the fragment's state and resets that field's
 * error state on every keystroke.
 */
package app.ui.changepassword

import app.ui.validation.reset

class CurrentPasswordChangeHandler(
    private val fragment: ChangePasswordFragment,
) : (String) -> Unit {

    override fun invoke(it: String) {
        with(this.fragment) {
            this.currentPassword.value = it
            currentPasswordError.reset()
        }
    }
}
