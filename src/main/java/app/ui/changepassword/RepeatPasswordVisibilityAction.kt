/*
 * Toggles the visibility flag it is given; PasswordFieldsContent passes the flag it shares with
 * the new-password field.
 */
package app.ui.changepassword

import androidx.compose.runtime.MutableState
import app.ui.loading.toggle

class RepeatPasswordVisibilityAction(
    private val repeatPasswordVisibility: MutableState<Boolean>,
) : () -> Unit {

    override fun invoke() = repeatPasswordVisibility.toggle()
}
