/*
 * Adapts a no-argument callback into an ActiveState handler that ignores the state.
 */
package app.membership2

import app.ui.state.ActiveState

class ClickHandlerAdapter(
    private val onClick: () -> Unit
) : (ActiveState) -> Unit {
    override fun invoke(state: ActiveState) {
        onClick()
    }
}
