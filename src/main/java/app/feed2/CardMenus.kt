package app.feed2

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import api.model.UserProfile
import app.navigation.Screen
import app.navigation.ScreenFactory
import app.screens.ReportScreen
import app.user.UserResponse
import basefragment.BaseFragment
import membership5.CardData
import app.cards.CardAction
import app.cards.ScreenVisibility
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import requestcard.RequestCardStatsState

/** The host screen's place in its tab's back stack (0 = the tab's start screen), as the card settings' events report it. */
val BaseFragment<*>.position get() = parentFragmentManager.backStackEntryCount

/** Reports a user or a post (the card settings sheet's row for another's card, the profile's retry): the report screen. */
fun BaseFragment<*>.openChatInfo(user: UserResponse? = null, responseId: Int? = null) =
    navigateTo(Screen.create(ReportScreen(user?.userInfo?.id, responseId)))

/** A new request to the card's creator: their offers list (app.offers.ui.SelectOfferFragment, "UserTag"), where a request starts. */
fun openNewRequest(creator: UserProfile, fragment: BaseFragment<*>) = fragment.navigateTo(Screen.create(object : ScreenFactory {
    override fun create(argument: FragmentFactory): Fragment =
        argument.instantiate(ScreenFactory::class.java.classLoader!!, "app.offers.ui.SelectOfferFragment").apply {
            arguments = bundleOf("UserTag" to creator)
        }
}))

/** handleResponseAction with the fragment first, as the pay-tag page's cards (app.paytag.ProfileCardActionLambda) call it. */
fun handleResponseAction(
    fragment: BaseFragment<*>, cardData: CardData, requestCardStatsState: RequestCardStatsState, clickTarget: CardAction,
    originType: ScreenVisibility, profileViewModel: ProfileViewModel, responseViewModel: RalteNixViewModel,
) = fragment.handleResponseAction(cardData, requestCardStatsState, originType, clickTarget, profileViewModel, responseViewModel)

/** ResponseActions' helpers in the static form the card settings chain calls them. */
object ResponseActions {
    @Suppress("UNCHECKED_CAST")
    fun buildResponseEventParams(item: CardData, map: Map<*, *>?) = app.feed2.buildResponseEventParams(item, map as Map<String, Any?>?)

    /** handleResponseAction in the static form the request screen's card handler (app/responses/CardActionHandler) calls it. */
    fun handleCardAction(
        fragment: BaseFragment<*>, card: CardData, stats: RequestCardStatsState, visibility: ScreenVisibility,
        action: CardAction, profileViewModel: ProfileViewModel, ralteNixViewModel: RalteNixViewModel,
    ) = fragment.handleResponseAction(card, stats, visibility, action, profileViewModel, ralteNixViewModel)

    /** The card's action on a card screen (app.raltenix's comments); without stats, the card's own from the stats store. */
    fun handleResponseAction(
        fragment: BaseFragment<*>, requestCardData: CardData, requestCardStats: RequestCardStatsState?, screenVisibility: ScreenVisibility,
        action: CardAction, profileViewModel: ProfileViewModel, ralteNixViewModel: RalteNixViewModel, onOpenProfile: (CardAction.OpenUser) -> Unit,
    ) = fragment.handleResponseAction(
        requestCardData, requestCardStats ?: ralteNixViewModel.cardStatsUseCase.getStatForCard(requestCardData), screenVisibility, action,
        profileViewModel, ralteNixViewModel, onOpenProfile,
    )
}
