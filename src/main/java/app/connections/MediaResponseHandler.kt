/*
 * Handles a successful request. It clears the sending flag, logs a successful validation event
 * with the form's choices and logs a cost event for two request types. It then shows a banner,
 * goes back to the offer screen and opens the MyConnections tab on the profile of the response's
 * userId. Both analytics calls go through postActionsToActivity, under two import names.
 */
package app.connections

import androidx.activity.p_2
import analytics.AnalyticsEvent
import app.feed2.postActionsToActivity as logAppsFlyerEvent
import app.feed2.postActionsToActivity as logEvents
import app.feed2.navigate
import app.model.media.MediaResponse
import app.navigation.Screen
import app.navigation2.NavigationType
import app.profile.UserProfileScreen
import app.result.NetworkResult
import app.router.Destination
import app.auth.bridge.BottomTab
import com.quasavik.androidapp.R

class MediaResponseHandler(
    private val viewModel: OfferFragment,
) : Function1<NetworkResult.Success<MediaResponse>, Unit> {
    override fun invoke(mediaResponse: NetworkResult.Success<MediaResponse>) {
        // ValidationErrorHandler clears this flag on failure too, so either outcome ends the
        // sending state.
        viewModel.isSending.value = false
        // This is the same event ValidationErrorHandler logs, but with success true. type becomes
        // an empty string when typeNames is empty, and memo and message are null when nothing is
        // selected.
        viewModel.logEvents(
            AnalyticsEvent.ClickEvent.Offer.RequestValidation(
                success = true,
                priceId = viewModel.selectedPrice.value,
                deal = viewModel.connectionSwitcher.value,
                selectedImage = viewModel.attachments.items.isNotEmpty(),
                userId = viewModel.user.userInfo.id,
                type = viewModel.requestType.typeNames.getOrNull(0) ?: "",
                memo = viewModel.selectedPayTag.value?.id,
                message = viewModel.selectedOffer.value?.slug
            )
        )
        p_2.j0("mediaResponse $mediaResponse")

        // Ordinal 2 logs a video cost event and ordinal 3 a message cost event; any other type
        // logs none. The cost is the selected price, else the user's price amount for this type,
        // else null.
        val target = when (viewModel.requestType.ordinal) {
            2 -> AnalyticsEvent.AppsFlyerEvent.RequestCostEvent.VideoRequestEvent(
                cost = viewModel.selectedPrice.value
                    ?: viewModel.user.priceFor(viewModel.requestType)?.amountInt
            )

            3 -> AnalyticsEvent.AppsFlyerEvent.RequestCostEvent.MessageRequestEvent(
                cost = viewModel.selectedPrice.value
                    ?: viewModel.user.priceFor(viewModel.requestType)?.amountInt
            )

            else -> null
        }
        target?.let {
            viewModel.logAppsFlyerEvent(it)
        }

        // The banner text is null when the fragment has no context.
        viewModel.hostActivity.showBanner(
            1,
            viewModel.context?.getString(R.string.your_request_has_been_set_sucessfully)
        )

        val bottomNavigation = viewModel.hostActivity.bottomNavigationViewModel

        // First goes back to the offer screen, then opens the MyConnections tab with a destination
        // built from the response's userId.
        viewModel.navigate(Destination.of(Screen.Offer), NavigationType.BackTo)
        bottomNavigation.openTabWithScreens(
            BottomTab.MyConnections,
            p_2.g0(
                Destination.of(
                    UserProfileScreen(mediaResponse.data.userId)
                )
            )
        )
    }
}
