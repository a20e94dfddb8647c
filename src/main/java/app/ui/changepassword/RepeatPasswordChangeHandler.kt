/*
 * Writes each edit of the repeat-password field into the fragment's repeatPassword state, then
 * performs an error reset.
 */
package app.ui.changepassword

import app.ui.validation.reset

class RepeatPasswordChangeHandler(
    private val fragment: ChangePasswordFragment,
) : (String) -> Unit {

    override fun invoke(it: String) {
        with(this.fragment) {
            repeatPassword.value = it
            newPasswordError.reset()
        }
    }
}
