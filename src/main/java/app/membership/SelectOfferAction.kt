/*
 * Binds one Event to a selection callback as a no-argument action.
 */
package app.membership

import app.event.Event

class SelectOfferAction(
    private val onSelect: (Event) -> Unit,
    private val item: Event
) : () -> Unit {
    override fun invoke() {
        onSelect(item)
    }
}
