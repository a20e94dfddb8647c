/*
 * Adapts a no-argument action into a callback that ignores its ActiveState argument.
 */
package app.membership

import app.ui.state.ActiveState

class ClickActionLambda(val action: () -> Unit) : (ActiveState) -> Unit {
    override fun invoke(it: ActiveState) {
        action()
    }
}
