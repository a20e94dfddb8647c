/*
 * Handles a click on a user in a request card by posting a click_user analytics event to the
 * activity and then opening that user. Both branches send the same payload: the clicked user, the
 * queue id as seller, the request owner as buyer, the price and the communication code. Only the
 * screen label differs between them.
 */
package app.responses

import analytics.AnalyticsEvent
import androidx.activity.p_2
import app.feed2.openUser
import app.media2.MediaResponseItem
import app.user.UserResponse
import app.feed2.postActionsToActivity

/** Reports a user click to analytics and opens the clicked user. */
class ClickUserAnalyticsHandler(
    val requestData: MediaResponseItem,
    val responses: MediaResponseFragment
) : (UserResponse) -> Unit {
    override operator fun invoke(user: UserResponse) {
        val r = responses
        // The analytics target depends on the kind of the request.
        when (p_2.W(requestData).ordinal) {
            // Ordinal 0 labels the event "new_response". Cost and request_type are null when price
            // or request is absent.
            0 -> {
                r.postActionsToActivity(
                    AnalyticsEvent.ClickEvent.ClickUserEvent(
                        mapOf(
                            "user_id" to user.id,
                            "seller_id" to requestData.queue.id,
                            "buyer_id" to requestData.user.id,
                            "cost" to requestData.price?.amountInteger,
                            "request_type" to requestData.request?.communicationCode
                        ),
                        "click_user",
                        "new_response"
                    )
                )
            }

            // Ordinal 1 labels it "requests". Any other ordinal posts nothing, but the user is
            // still opened below.
            1 -> {
                r.postActionsToActivity(
                    AnalyticsEvent.ClickEvent.ClickUserEvent(
                        mapOf(
                            "user_id" to user.id,
                            "seller_id" to requestData.queue.id,
                            "buyer_id" to requestData.user.id,
                            "cost" to requestData.price?.amountInteger,
                            "request_type" to requestData.request?.communicationCode
                        ),
                        "click_user",
                        "requests"
                    )
                )
            }
        }

        // Runs after the when for every ordinal, so navigation does not depend on an event being
        // posted.
        openUser(user, r, true)
    }
}
