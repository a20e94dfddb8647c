/*
 * Wraps an action as an ActiveState callback that runs it only on ACTIVE.
 */
package app.wallet.withdrawal

import app.ui.state.ActiveState

class ActiveStateListener(private val action: () -> Unit) : (ActiveState) -> Unit {
    override fun invoke(state: ActiveState) {
        if (state == ActiveState.ACTIVE) action()
    }
}
