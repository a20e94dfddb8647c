/*
 * On a request click, logs an analytics event labelled click_request and user_profile, then asks
 * the bottom navigation view model to run OpenUserIfVerified for that request and user.
 */
package app.profile3

import analytics.AnalyticsEvent
import app.communication.CommunicationResponseV3
import app.feed2.postActionsToActivity
import app.user.UserResponse
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class RequestClickHandler(private val host: ProfileFragment) : (UserResponse, CommunicationResponseV3) -> Unit {

    override fun invoke(user: UserResponse, data: CommunicationResponseV3) {
        postActionsToActivity(
            host,
            AnalyticsEvent.ClickEvent.CategoryClickEvent(
                mapOf(
                    "type_request" to data.communicationType?.responseType,
                    "default_price" to data.price.defaultPrice,
                    "seller_id" to user.count,
                    "buyer_id" to ProfileViewModel.currentUserId,
                    "request_name" to data.title
                ),
                "click_request",
                "user_profile"
            )
        )
        host.bottomNavigationViewModel.value.runAction(OpenUserIfVerified(data, host, user))
    }
}
