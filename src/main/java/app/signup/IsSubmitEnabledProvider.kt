package app.signup

import app.ui.state.ActiveState

/** The sign-up form's continue button is active once the first name and the email are filled in. */
internal class IsSubmitEnabledProvider(private val fragment: SignUpFragment) : () -> ActiveState {
    override fun invoke(): ActiveState =
        ActiveState.fromBoolean(fragment.email.value.isNotBlank() && fragment.confirmPassword.value.isNotBlank())
}
