/*
 * Adapts a no-argument action into an ActiveState callback, ignoring the state.
 */
package app.wallet.withdrawal

import app.ui.state.ActiveState

class ActionWrapper(private val action: () -> Unit) : (ActiveState) -> Unit {
    override fun invoke(state: ActiveState) {
        action()
    }

}
