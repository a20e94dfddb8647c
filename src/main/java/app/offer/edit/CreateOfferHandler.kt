/*
 * Reports a failed offer save to analytics. When invoked with a network failure, it reads the
 * current form state from the fragment and posts one click event marked unsuccessful. The screen
 * stays open.
 */
package app.offer.edit

import analytics.AnalyticsEvent
import app.feed2.postActionsToActivity
import app.result.NetworkResult

class CreateOfferHandler(private val fragment: OfferEditFragment) : (NetworkResult.Failure<*>) -> Unit {
    override fun invoke(result: NetworkResult.Failure<*>) {

        // The map is a snapshot taken when the call is made. Price can be null when none was
        // entered or loaded, and the event and location names come from the fragment's mode.
        fragment.postActionsToActivity(
            AnalyticsEvent.ClickEvent.Offer.OfferClickEvent(
                mapOf(
                    "result" to false,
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
    }
}
