/*
 * Binds one offer to a click callback, giving a no-argument action that passes that offer on.
 */
package app.membership

import app.communication.CommunicationResponseV3

class RequestTypeClickAction(
    private val offer: CommunicationResponseV3,
    private val onRequestTypeClick: (CommunicationResponseV3) -> Unit
) : () -> Unit {
    override fun invoke() {
        onRequestTypeClick(offer)
    }
}
