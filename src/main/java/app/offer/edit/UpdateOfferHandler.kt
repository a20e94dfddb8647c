/*
 * Finishes a successful offer save. It posts the same analytics event as the failure path but
 * marked successful, shows a banner with the mode's success text, then leaves the screen.
 */
package app.offer.edit

import analytics.AnalyticsEvent
import app.feed2.postActionsToActivity
import app.result.NetworkResult

class UpdateOfferHandler(private val fragment: OfferEditFragment) : (NetworkResult.Success<*>) -> Unit {
    override fun invoke(result: NetworkResult.Success<*>) {
        fragment.postActionsToActivity(
            AnalyticsEvent.ClickEvent.Offer.OfferClickEvent(
                mapOf(
                    "result" to true,
                    "type" to fragment.offerType.value,
                    "is_offer_name" to !fragment.offerName.value.isNullOrEmpty(),
                    "is_description" to !fragment.description.value.isNullOrEmpty(),
                    "price" to fragment.price.value,
                    "days" to fragment.days.value,
                    "offer_name" to fragment.offerName.value
                ),
                eventName = fragment.mode.saveEventName,
                eventLocationName = fragment.mode.analyticsName
            )
        )
        // If the fragment has no context, the safe call makes the banner text null.
        fragment.mainActivity.showBanner(1, fragment.context?.getString(
            fragment.mode.successRes
        ))
        // Runs last, after the event and the banner have both read fragment state.
        fragment.onBackPressed()
    }
}
