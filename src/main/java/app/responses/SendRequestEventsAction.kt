/*
 * Posts a chat click event and then a share click event to the activity for one request. Both are
 * built from the request owner's profile id and the response's id and content type.
 */
package app.responses

import analytics.AnalyticsEvent
import app.feed2.postActionsToActivity
import app.media2.MediaResponseItem

class SendRequestEventsAction(val requestData: MediaResponseItem, val responses: MediaResponseFragment) :
    () -> Unit {
    override operator fun invoke() {
        val r = responses
        val request = requestData
        // user.profile is read without null checks, while response may be absent and then yields
        // null values.
        r.postActionsToActivity(
            AnalyticsEvent.ClickEvent.FeedEvent.ChatClickEvent(
                request.user.profile.id,
                request.response?.id,
                request.response?.content?.type
            )
        )
        r.postActionsToActivity(
            AnalyticsEvent.ClickEvent.ResponseEvent.ShareClickEvent(
                request.user.profile.id,
                request.response?.id,
                request.response?.content?.type
            )
        )
    }
}
