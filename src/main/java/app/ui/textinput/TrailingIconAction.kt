/*
 * Click action for the password visibility toggle, keeping the field's mask state in step with the
 * new visibility.
 */
package app.ui.textinput

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.input.PasswordFieldState

internal class TrailingIconAction(
    private val state: PasswordFieldState.Visible,
    private val errorState: MutableState<VisualTransformation?>?
) : () -> Unit {
    override fun invoke() {
        state.onVisibilityChange()
        // This is read after the toggle, so a visible password clears the mask to null and a
        // hidden one restores masking. A null errorState skips this step.
        errorState?.value = if (state.isPasswordVisible.value) {
            null
        } else {
            PasswordVisualTransformation()
        }
    }
}
