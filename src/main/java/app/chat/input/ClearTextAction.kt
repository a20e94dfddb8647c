/*
 * Reusable callback that empties the given text state when invoked.
 */
package app.chat.input

import androidx.compose.runtime.MutableState

class ClearTextAction(val textState: MutableState<String>) : () -> Unit {
    override fun invoke() {
        textState.value = ""
    }
}
