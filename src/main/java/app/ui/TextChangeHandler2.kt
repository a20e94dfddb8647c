/*
 * Stores each edit in textState and sets isActiveState from it: blank text such as "  " gives
 * fromBoolean(false), and any other text gives true.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.ui.state.ActiveState

class TextChangeHandler2(
    private val textState: MutableState<String>,
    private val isActiveState: MutableState<ActiveState>
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        textState.value = text
        isActiveState.value = ActiveState.fromBoolean(!textState.value.isBlank())
    }
}
