/*
 * A function object that empties the text by passing an empty string to onValueChange, then clears
 * focus.
 */
package app.ui

import androidx.compose.ui.focus.FocusManager

class ClearTextAction(
    private val onValueChange: (String) -> Unit,
    private val focusManager: FocusManager,
) : () -> Unit {

    override fun invoke() {
        onValueChange("")
        focusManager.clearFocus(force = false)
    }
}
