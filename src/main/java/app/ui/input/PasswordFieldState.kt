package app.ui.input

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

sealed class PasswordFieldState{
    /**
     * State is read-only here; callers request a change only through onChangeVisibilityChange.
     */
    class Visible(isPasswordVisible: MutableState<Boolean>, val onChangeVisibilityChange: () -> Unit) : PasswordFieldState() {
        val isPasswordVisible: State<Boolean> = isPasswordVisible
    }
    class ClearableState(val onClearClick: () -> Unit) : PasswordFieldState()
    /**
     * Carries no data.
     */
    object ResetState : PasswordFieldState()
    object HiddenState : PasswordFieldState()
}
