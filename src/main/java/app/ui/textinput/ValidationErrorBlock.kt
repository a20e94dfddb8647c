/*
 * Shows a clear button only while the field is focused and enabled and its text is not blank. The
 * click casts the state to ClearableState, so callers must pass that subtype.
 */
package app.ui.textinput

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import app.ui.input.IconButton
import app.ui.input.PasswordFieldState

@Composable
internal fun ValidationErrorBlock(
    hasFocus: State<Boolean>,
    helperVisible: State<Boolean>,
    text: State<String>,
    state: PasswordFieldState
) {
    if (hasFocus.value && helperVisible.value && !text.value.isBlank()) {
        IconButton(
            onClick = ClearActionHandler(state as PasswordFieldState.ClearableState)
        )
    }
}
