/*
 * Lays out the reset step's two password fields in the caller's column, each bound to one of the
 * fragment's text states and its error state. Typing into a field writes its text and resets only
 * that field's error state, so a refusal shown by ChangeErrorHandler2 stays until that field is
 * edited. Both fields share one visibility state.
 */
package app.ui.changepassword

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.input.PasswordFieldState
import app.ui.inputtext.InputText
import app.ui.validation.reset
import app.validation.InputFieldType

/** ChangePasswordFragment2's fields as PasswordFieldsContent lays out its own: the new password and its repeat, one eye for both. */
@Composable
fun ColumnScope.PasswordFieldsContent2(fragment: ChangePasswordFragment2) {
    // remember keeps the shown flag across recompositions, and it starts hidden (false).
    val showPassword = remember { mutableStateOf(false) }
    // Keyed on showPassword, and both fields get this one action, so tapping either eye flips
    // both.
    val onVisibilityClick = remember(showPassword) { NewPasswordVisibilityAction(showPassword) }
    InputFieldType.NEW_PASSWORD.InputText(
        passwordFieldState = PasswordFieldState.Visible(showPassword, onVisibilityClick),
        textFieldState = fragment.oldPassword,
        onChange = { fragment.oldPassword.value = it; fragment.newPasswordState.reset() },
        errorText = fragment.newPasswordState,
        modifier = Modifier.padding(top = 16.dp),
    )
    InputFieldType.REPEAT_NEW_PASSWORD.InputText(
        passwordFieldState = PasswordFieldState.Visible(showPassword, onVisibilityClick),
        textFieldState = fragment.newPassword,
        onChange = { fragment.newPassword.value = it; fragment.repeatPasswordState.reset() },
        errorText = fragment.repeatPasswordState,
        modifier = Modifier.padding(top = 16.dp),
    )
}
