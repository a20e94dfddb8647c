/*
 * Handles a chosen offer type: it sets dismissState to false, which is the missing-type error flag
 * in the offer form, then forwards the type to the callback.
 */
package app.offer.ui

import androidx.compose.runtime.MutableState
import app.communication.CommunicationType

class OfferTypeSelectHandler(
    private val dismissState: MutableState<Boolean>,
    private val onOfferTypeSelected: (CommunicationType) -> Unit
) : (CommunicationType) -> Unit {
    override fun invoke(type: CommunicationType) {
        dismissState.value = false
        onOfferTypeSelected(type)
    }
}
