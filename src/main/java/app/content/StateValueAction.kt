/*
 * When invoked, reads the state's value at that moment and passes it to callback.
 */
package app.content

import androidx.compose.runtime.State
import app.ui.state.ActiveState

class StateValueAction(
    val state: State<ActiveState>,
    val callback: (ActiveState) -> Unit
) : () -> Unit {
    override fun invoke() {
        callback(state.value)
    }
}
