/*
 * Runs the supplied delete callback on each invocation and ignores the ActiveState.
 */
package app.offer.ui

import app.ui.state.ActiveState

class DeleteOfferConfirmHandler(
    private val onConfirmDelete: () -> Unit
) : (ActiveState) -> Unit {
    override fun invoke(state: ActiveState) {
        onConfirmDelete()
    }
}
