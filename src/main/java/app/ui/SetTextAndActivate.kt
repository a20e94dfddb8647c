/*
 * A no-argument action that writes its stored value into textState and then sets enabledState to
 * ACTIVE, in that order.
 */
package app.ui

import androidx.compose.runtime.MutableState
import app.ui.state.ActiveState

class SetTextAndActivate(
    private val textState: MutableState<String>,
    private val enabledState: MutableState<ActiveState>,
    private val value: String
) : Function0<Unit> {
    override fun invoke() {
        textState.value = value
        enabledState.value = ActiveState.ACTIVE
    }
}
