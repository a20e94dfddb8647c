/*
 * Composes the three password inputs of ChangePasswordFragment, each bound to the fragment's text
 * and error state and to a handler that writes edits back. The new and repeat fields share one
 * remembered visibility flag, so toggling either field's icon shows or hides both.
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
import app.validation.InputFieldType

@Composable
fun ColumnScope.PasswordFieldsContent(fragment: ChangePasswordFragment) {
    // No passwordFieldState is passed here, so the current-password field uses InputText's default
    // for that parameter.
    InputFieldType.CURRENT_PASSWORD.InputText(
        textFieldState = fragment.currentPassword,
        onChange = CurrentPasswordChangeHandler(fragment),
        errorText = fragment.currentPasswordError,
    )
    // Remembered, so visibility survives recomposition but starts hidden again whenever this
    // content re-enters the composition.
    val showNewPassword = remember { mutableStateOf(false) }
    // Keyed on the state object, which stays the same while remembered, so the action is built
    // once; the onChange handlers below are instead rebuilt on each recomposition.
    val onNewVisibilityClick = remember(showNewPassword) { NewPasswordVisibilityAction(showNewPassword) }
    InputFieldType.NEW_PASSWORD.InputText(
        passwordFieldState = PasswordFieldState.Visible(showNewPassword, onNewVisibilityClick),
        textFieldState = fragment.newPassword,
        onChange = NewPasswordChangeHandler(fragment),
        errorText = fragment.newPasswordError,
        modifier = Modifier.padding(top = 16.dp),
    )
    val onRepeatVisibilityClick =
        remember(showNewPassword) { RepeatPasswordVisibilityAction(showNewPassword) }
    InputFieldType.REPEAT_NEW_PASSWORD.InputText(
        passwordFieldState = PasswordFieldState.Visible(showNewPassword, onRepeatVisibilityClick),
        textFieldState = fragment.repeatPassword,
        onChange = RepeatPasswordChangeHandler(fragment),
        errorText = fragment.repeatPasswordError,
        modifier = Modifier.padding(top = 16.dp),
    )
}
