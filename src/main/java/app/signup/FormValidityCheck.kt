/*
 * Turns the fragment's two password fields into an ActiveState that is active only when neither is
 * blank and both match, so "abc"/"abc" is active but "abc"/"abd" or " "/" " is not.
 */
package app.signup

import app.ui.state.ActiveState

internal class FormValidityCheck(private val fragment: SignUpSetPasswordFragment) : () -> ActiveState {
    override fun invoke(): ActiveState {
        val password = fragment.passwordState.value
        val repeatPassword = fragment.repeatPasswordState.value
        return ActiveState.fromBoolean(
                !password.isBlank() &&
                        !repeatPassword.isBlank() &&
                        password == repeatPassword
            )
    }
}
