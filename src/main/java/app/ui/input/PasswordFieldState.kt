/*
 * Lists password field states. One variant carries a read-only visibility flag and a toggle
 * callback, and another carries a clear callback. The last two are a reset object and a hidden
 * object.
 */
package app.ui.input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

sealed class PasswordFieldState{
    class Visible(isVisible: MutableState<Boolean>, onToggle: () -> Unit) : PasswordFieldState() {
        val onVisibilityChange: () -> Unit = onToggle
        val isPasswordVisible: State<Boolean> = isVisible
    }
    class ClearableState(val onClearClick: () -> Unit) : PasswordFieldState()
    object ResetState : PasswordFieldState() {
        /** The object itself, as the digit field names it. */
        val instance: ResetState get() = this
    }
    object HiddenState : PasswordFieldState()
}
