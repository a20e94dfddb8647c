/*
 * Handles a click on an offer. It logs the response, then posts a click_request analytics event
 * carrying the offer's type, title and price and the seller and buyer ids. Last, it navigates by
 * replacing the screen with one built from the offer and the user profile.
 */
package app.offers.ui

import analytics.AnalyticsEvent
import app.communication.CommunicationResponseV3
import app.feed2.navigateTo
import app.feed2.postActionsToActivity
import app.navigation.Screen
import app.screens.OfferUserNavigation
import api.model.UserProfile
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import kotlin.jvm.internal.Lambda

class OfferClickHandler(private val viewModel: SelectOfferFragment) :
    Lambda<Unit>(1),
    Function1<CommunicationResponseV3, Unit> {

    override fun invoke(response: CommunicationResponseV3) {
        androidx.activity.p_2.j0("onOfferClick:$response")
        
        viewModel.postActionsToActivity(
            AnalyticsEvent.ClickEvent.CategoryClickEvent(
                mapOf(
                    "type_request" to response.communicationType?.responseType,
                    "request_name" to response.title,
                    "default_price" to response
                        .price
                        .value,
                    "seller_id" to (viewModel.userTag.value as UserProfile).count,
                    "buyer_id" to ProfileViewModel.currentUserId
                ),
                "click_request",
                "select_request"
            )
        )
        
        viewModel.navigateTo(
            Screen
                .ScreenUtils
                .replaceScreen(
                    OfferUserNavigation(
                        offer = response,
                        user = (viewModel.userTag.value as UserProfile)
                    )
                )
        )
    }
}
