/*
 * Handles a failed request. It clears the sending flag and logs the same validation event as on
 * success, with success false. For API failures it also shows a banner, using the server's error
 * message when there is one, and emits that message to validationErrors.
 */
package app.connections

import androidx.activity.p_2
import analytics.AnalyticsEvent
import app.events.emitEvent
import app.feed2.postActionsToActivity as logEvents
import app.result.NetworkResult
import app.result.getErrorData

class ValidationErrorHandler(
    private val viewModel: OfferFragment,
) : Function1<NetworkResult.Failure<*>, Unit> {
    override fun invoke(error: NetworkResult.Failure<*>) {
        viewModel.isSending.value = false
        viewModel.logEvents(
            AnalyticsEvent.ClickEvent.Offer.RequestValidation(
                success = false,
                priceId = viewModel.selectedPrice.value,
                deal = viewModel.connectionSwitcher.value,
                selectedImage = viewModel.attachments.items.isNotEmpty(),
                userId = viewModel.user.userInfo.id,
                type = viewModel.requestType.typeNames.getOrNull(0) ?: "",
                memo = viewModel.selectedPayTag.value?.id,
                message = viewModel.selectedOffer.value?.slug
            )
        )
        p_2.j0("tryToCreateRequestToCheckValidation :$error")
        // Other failure kinds are only logged, and no banner is shown.
        if (error is NetworkResult.Failure.ApiFailure) {
            val validation = error.getErrorData()?.message
            // A message goes both into the banner and to validationErrors; without one, the banner
            // gets null text.
            if (validation != null) {
                viewModel.hostActivity.showBanner(3, validation)
                viewModel.validationErrors.emitEvent(validation)
            } else {
                viewModel.hostActivity
                    .showBanner(3, null)
            }
        }
    }
}
