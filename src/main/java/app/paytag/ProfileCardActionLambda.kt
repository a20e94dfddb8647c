/*
 * Adapts a three-argument card callback to the shared response-action handler, adding the
 * fragment, the PayTag origin and the fragment's two view models.
 */
package app.paytag

import app.cards.CardAction
import app.cards.ScreenVisibility
import app.feed2.handleResponseAction as handleResponseActionDefault
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import membership5.CardData
import requestcard.RequestCardStatsState

/**
 * Forwards a card action to the shared default handler tagged with the PayTag origin, with the
 * fragment's own view models.
 */
internal class ProfileCardActionLambda(
    private val fragment: PayTagFragment
) : Function3<CardData, RequestCardStatsState, CardAction, Unit> {

    override fun invoke(
        card: CardData,
        stats: RequestCardStatsState,
        action: CardAction
    ) {
        // Named arguments map card to cardData, stats to requestCardStatsState and action to
        // clickTarget; both view models are read from the fragment on every call.
        handleResponseActionDefault(
            fragment = fragment,
            cardData = card,
            requestCardStatsState = stats,
            clickTarget = action,
            originType = ScreenVisibility.PayTag,
            profileViewModel = fragment.profileViewModel,
            responseViewModel = fragment.ralteNixViewModel
        )
    }
}
