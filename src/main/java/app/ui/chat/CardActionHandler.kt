/*
 * Wraps a card-action callback into a function object that holds one card and its stats, so every
 * CardAction it receives is forwarded together with that fixed card and stats pair.
 */
package app.ui.chat

import app.cards.CardAction
import app.media2.MediaResponseItem
import membership5.CardData
import requestcard.RequestCardStatsState

// Стабильный обработчик для действий с карточкой
internal class CardActionHandler(
    private val onCardAction: (CardData, RequestCardStatsState, CardAction) -> Unit,
    private val cardItem: MediaResponseItem,
    private val cardStats: RequestCardStatsState
) : (CardAction) -> Unit {
    override fun invoke(action: CardAction) {
        onCardAction(cardItem, cardStats, action)
    }
}
