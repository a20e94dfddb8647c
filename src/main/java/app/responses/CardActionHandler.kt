/*
 * Forwards a card action from the media response screen to the shared response-action handler. It
 * supplies the card, its stats, the action, the MediaResponse visibility tag and the screen's
 * profile and ralteNix view models.
 */
package app.responses

import app.cards.ScreenVisibility
import app.feed2.ResponseActions
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class CardActionHandler(
    val screen: MediaResponseFragment
) : (membership5.CardData, requestcard.RequestCardStatsState, app.cards.CardAction) -> Unit {
    override fun invoke(
        card: membership5.CardData,
        stats: requestcard.RequestCardStatsState,
        cardAction: app.cards.CardAction
    ) {
        val v = screen
        val visibility = ScreenVisibility.MediaResponse
        val profileVM: ProfileViewModel = v.profileViewModelDelegate.value as ProfileViewModel
        val vm = v.ralteNixViewModel
        ResponseActions.handleCardAction(v, card, stats, visibility, cardAction, profileVM, vm)
    }
}
