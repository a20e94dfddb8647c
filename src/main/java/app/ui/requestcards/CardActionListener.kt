/*
 * Wraps the card action callback so that each action reaches onAction together with the card and
 * stats captured at construction.
 */
package app.ui.requestcards

import android.view.HapticFeedbackConstants
import android.view.View
import app.cards.CardAction
import membership5.CardData
import requestcard.RequestCardStatsState

class CardActionListener(private val view: View, private val onAction: (CardData, RequestCardStatsState, CardAction) -> Unit, private val card: CardData, private val stats: RequestCardStatsState): (CardAction) -> Unit{
    override fun invoke(it: CardAction) {
        // Only FollowUser actions get a long-press haptic buzz, and it fires before onAction runs.
        if(it is CardAction.FollowUser){
            view.performHapticFeedback(HapticFeedbackConstants.LONG_PRESS)
        }
        onAction(card,stats, it)
    }
}
