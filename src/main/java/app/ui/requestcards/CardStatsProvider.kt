/*
 * Serves as a derivedStateOf calculation for one card's RalbeRia state, returning null when the
 * flag is off or categoryId is null. Reading the flag here makes the derived state recompute
 * whenever the flag toggles.
 */
package app.ui.requestcards

import androidx.compose.runtime.State
import app.ui.ralberia.CardRalbeRiaProvider
import app.ui.ralberia.RequestCardRalbeRiaState as NftFloorPriceCollection
import membership5.CardData

class CardStatsProvider(private val isNftInRequestCardEnable: State<Boolean>, private val card: CardData, private val ralbeRiaController: CardRalbeRiaProvider): () -> NftFloorPriceCollection?{
    override fun invoke(): NftFloorPriceCollection? {
        val result = if(isNftInRequestCardEnable.value) card.categoryId?.let { categoryId ->
            ralbeRiaController.getCardRalbeRia(categoryId)
        } else null
        return result
    }
}
