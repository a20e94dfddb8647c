/*
 * Adapts a no-argument callback to accept an ActiveState, which it ignores when invoked.
 */
package app.membership

import app.ui.state.ActiveState

class ViewAllOffersAction(
    private val onViewAllOffers: () -> Unit
) : (ActiveState) -> Unit {
    override fun invoke(it: ActiveState) {
        onViewAllOffers()
    }
}
