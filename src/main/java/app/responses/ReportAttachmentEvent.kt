/*
 * Handles a tap on media in a response request. It logs a click_media event whose user and source
 * depend on the request's direction, may also log an open-attachment click, and then hands the
 * attachment to the shared handler.
 */
package app.responses

import attachment.AttachmentResponse
import app.feed2.AttachmentsKt
import app.feed2.FragmentUtilsKt
import app.media2.MediaResponseItem

class ReportAttachmentEvent(val request: MediaResponseItem, val screen: MediaResponseFragment) : (AttachmentResponse) -> Unit {
    override fun invoke(attachment: AttachmentResponse) {
        val v = screen
        // Ordinal 0 logs the buyer as user_id with source new_response, and ordinal 1 logs the
        // seller with source requests. Any other ordinal logs nothing here.
        when (androidx.activity.p_2.W(request).ordinal) {
            0 -> {
                // The cost entry is null when the request has no price.
                FragmentUtilsKt.postActionsToActivity(
                    v,
                    analytics.AnalyticsEvent.ClickEvent.CategoryClickEvent(mapOf(
                        "user_id" to request.buyer.id,
                        "seller_id" to request.seller.id,
                        "buyer_id" to request.buyer.id,
                        "cost" to request.price?.amount,
                        "request_type" to request.requestType.analyticsName,
                        "request_id" to request.requestId
                    ), "click_media", "new_response")
                )
            }
            1 -> {
                FragmentUtilsKt.postActionsToActivity(
                    v,
                    analytics.AnalyticsEvent.ClickEvent.CategoryClickEvent(mapOf(
                        "user_id" to request.seller.id,
                        "seller_id" to request.seller.id,
                        "buyer_id" to request.buyer.id,
                        "cost" to request.price?.amount,
                        "request_type" to request.requestType.analyticsName,
                        "request_id" to request.requestId
                    ), "click_media", "requests")
                )
            }
        }
        // Only the first request type also reports the attachment being opened
        when (request.requestType.ordinal) {
            0 -> {
                FragmentUtilsKt.postActionsToActivity(v, analytics.AnalyticsEvent.ClickEvent.Media.OpenAttachment)
            }
        }
        // The attachment is handled on every path, whether or not any event was logged above.
        AttachmentsKt.handleAttachment(v, attachment)
    }
}
