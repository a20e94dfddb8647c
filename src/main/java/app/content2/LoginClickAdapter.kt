/*
 * Adapts a no-argument click callback to an ActiveState handler and ignores the state.
 */
package app.content2

import app.ui.state.ActiveState

internal class LoginClickAdapter(
    private val onClick: () -> Unit
) : Function1<ActiveState, Unit> {
    override fun invoke(state: ActiveState) {
        onClick()
    }
}
