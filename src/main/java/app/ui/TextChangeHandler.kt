/*
 * Text-change callback that writes each new text into the shared state, then forwards it to
 * onValueChange.
 */
package app.ui

import androidx.compose.runtime.MutableState

class TextChangeHandler(
    private val state: MutableState<String>,
    private val onValueChange: (String) -> Unit
) : (String) -> Unit {

    override fun invoke(text: String) {
        state.value = text
        onValueChange(text)
    }
}
