/*
 * Routes a card action from the profile wall to the shared card-action handler. It tags the source
 * as the profile wall and passes the fragment's two view models plus a per-card OpenUser callback.
 */
package app.profile3

import app.cards.CardAction
import app.cards.ScreenVisibility as CardSource
import app.feed2.ResponseActions
import requestcard.RequestCardStatsState
import membership5.CardData

class CardActionBinder(private val fragment: ProfileFragment) :
    (CardData, RequestCardStatsState, CardAction) -> Unit {
    override fun invoke(card: CardData, stats: RequestCardStatsState, action: CardAction) {
        ResponseActions.handleCardAction(
            fragment,
            card,
            stats,
            CardSource.ProfileWall,
            action,
            fragment.profileViewModel,
            fragment.ralteNixViewModel,
            CardActionHandler(fragment, card)
        )
    }
}
