/*
 * Wraps a no-argument callback as an ActiveState handler that ignores the state.
 */
package app.membership

import app.ui.state.ActiveState

internal class ClickAdapter(
    private val onClick: () -> Unit
): Function1<ActiveState, Unit> {
    override fun invoke(it: ActiveState) {
        onClick()
    }
}
