/*
 * Binds one offer to the click handler, so the card's zero-argument onClick passes that offer on.
 */
package app.offers.ui

import app.communication.CommunicationResponseV3
import kotlin.jvm.internal.Lambda

class OfferClickCallback(
    private val onOfferClick: Function1<CommunicationResponseV3, Unit>,
    private val offer: CommunicationResponseV3
) : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() {
        onOfferClick(offer)
    }
}
