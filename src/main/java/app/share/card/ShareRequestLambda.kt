/*
 * Supplies the card's RalbeRia state on demand, reading the enabled flag anew on each call. It
 * returns null while the flag is false or the card has no categoryId; otherwise it returns
 * whatever the provider gives for that category.
 */
package app.share.card

import androidx.compose.runtime.State
import membership5.CardData
import app.ui.ralberia.RequestCardRalbeRiaState as CardNftStats
import app.ui.ralberia.CardRalbeRiaProvider

class ShareRequestLambda(
    private val nftEnabledState: State<Boolean>,
    private val cardItem: CardData,
    private val cardRalbeRia: CardRalbeRiaProvider
) : () -> CardNftStats? {
    override fun invoke(): CardNftStats? {
        when (nftEnabledState.value) {
            true -> {
                return cardItem.categoryId?.let { categoryId ->
                    cardRalbeRia.getCardRalbeRia(categoryId)
                }
            }

            false -> return null
        }
    }
}
