/*
 * Adapts a clearable field state into a no-argument click callback that calls onClearClick.
 */
package app.ui.textinput

import app.ui.input.PasswordFieldState

internal class ClearActionHandler(
    private val state: PasswordFieldState.ClearableState
) : () -> Unit {
    override fun invoke() {
        state.onClearClick()
    }
}
