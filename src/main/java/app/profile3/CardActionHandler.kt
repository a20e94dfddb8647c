/*
 * Posts an open-user click event when a card's OpenUser action fires. The event carries the opened
 * user's id, the card's id and type key, and whether the viewer owns the profile.
 */
package app.profile3

import analytics.AnalyticsEvent
import app.feed2.postActionsToActivity
import api.model.id
import app.cards.CardAction
import membership5.CardData

class CardActionHandler(
    private val fragment: ProfileFragment,
    private val card: CardData
) : (CardAction.OpenUser) -> Unit {
    override fun invoke(action: CardAction.OpenUser) {
        fragment.postActionsToActivity(
            AnalyticsEvent.ClickEvent.Profile.OpenUserClick(
                action.userToOpen.id,
                card.cardId, card.cardType.key, fragment.accountType.isOwner
            )
        )
    }
}
