package app.offers.ui

import androidx.compose.runtime.State
import app.communication.CommunicationResponseV3
import app.communication.CommunicationType
import kotlin.jvm.internal.Lambda

// Offers of the selected type, or all offers when no type is selected
class FilterOffersByType(
    private val selectedType: State<CommunicationType?>,
    private val offers: List<CommunicationResponseV3>
) : Lambda<List<CommunicationResponseV3>>(0), Function0<List<CommunicationResponseV3>> {
    /**
     * Read inside derivedStateOf, so a change of selectedType re-runs this filter.
     */
    override fun invoke(): List<CommunicationResponseV3> =
        if (selectedType.value != null) {
            offers.filter { it.communicationType == selectedType.value!! }
        } else {
            // A null selection returns the given list itself, unfiltered.
            offers
        }
}
