/*
 * Lays out the set-password screen as a scrollable column: a help prompt, then a create-password
 * field, then a repeat-password field. Both fields write straight into the fragment's
 * passwordState and repeatPasswordState. FormValidityCheck and SubmitSignUpHandler read those
 * states later. Both fields show and clear one shared passwordErrorState.
 */
package app.signup

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.profile8.HelpPromptWithModifier
import app.validation.InputFieldType
import app.ui.input.PasswordFieldState
import app.ui.inputtext.InputText
import app.ui.loading.toggle
import app.ui.scroll.ScrollableColumn
import app.validation.InputValidationManager

class ScreenContent(private val fragment: SignUpSetPasswordFragment) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(parent: Composer, presenter: Int) {
        ScrollableColumn(modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp)) {
            HelpPromptWithModifier(fragment = fragment, modifier = Modifier.padding(bottom = 16.dp))

            // Shared visibility state for both password fields
            val isPasswordVisible = remember { mutableStateOf(false) }

            // Each keystroke stores the new text and resets the shared error, so a message raised
            // for either field disappears as soon as this field is edited.
            InputText(
                type = InputFieldType.CREATE_PASSWORD,
                value = fragment.passwordState,
                onValueChange = {
                    fragment.passwordState.value = it
                    InputValidationManager.reset(fragment.passwordErrorState)
                },
                error = fragment.passwordErrorState,
                passwordState = PasswordFieldState.Visible(
                    isVisible = isPasswordVisible,
                    onToggle = { isPasswordVisible.toggle() }
                )
            )

            // Wired the same way as the field above but bound to its own value. Because the error
            // state and visibility flag are shared, toggling visibility here also reveals the
            // first field, and editing here clears an error raised for the first field.
            InputText(
                type = InputFieldType.REPEAT_PASSWORD,
                value = fragment.repeatPasswordState,
                onValueChange = {
                    fragment.repeatPasswordState.value = it
                    InputValidationManager.reset(fragment.passwordErrorState)
                },
                error = fragment.passwordErrorState,
                passwordState = PasswordFieldState.Visible(
                    isVisible = isPasswordVisible,
                    onToggle = { isPasswordVisible.toggle() }
                ),
                modifier = Modifier.padding(top = 16.dp)
            )
        }
    }
}
