package app.offers.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.communication.CommunicationResponseV3

class OffersListContent(private val viewModel: SelectOfferFragment) {
    @Composable
    operator fun invoke(list: List<CommunicationResponseV3>) {
        // remember for the selected type has no keys, so the first selected type is kept; later changes are
        // not picked up while this stays composed. The list is keyed and follows new values.
        val currentState = remember { viewModel.selectedTypeState }
        val data = remember(list) { list }
        
        // Remembered so OffersScreen gets the same handler instances on every recomposition.
        val onTypeSelected = remember { OnTypeSelected(viewModel) }
        val onOfferClick = remember { OfferClickHandler(viewModel) }
        
        OffersScreen(
            selectedType = currentState,
            onTypeClick = onTypeSelected,
            offers = data,
            onOfferClick = onOfferClick
        )
    }
}
