/*
 * Stops the playing video, clears the sending flag and the pending attachments on the response
 * fragment, then posts four click events to the activity.
 */
package app.responses

import app.feed2.postActionsToActivity
import analytics.AnalyticsEvent

class ResetVideoPlayerAction(val responses: MediaResponseFragment) : () -> Unit {
    override operator fun invoke() {
        val r = responses
        r.videoPlayerViewModel.clearPlayingVideo()
        // With the flag reset, AnswerSubmitState no longer reports LOADING because of sending.
        r.isSending.value = false
        r.attachmentManager.clear()
        // All four events carry the same data read from currentRequest: profile id, response id
        // and content type. Each value is null if currentRequest or any link in its chain is null.
        r.postActionsToActivity(
            AnalyticsEvent.ClickEvent.FeedEvent.SelectedMediaClickEvent(
                r.currentRequest?.user?.profile?.id,
                r.currentRequest?.response?.id,
                r.currentRequest?.response?.content?.type
            )
        )
        r.postActionsToActivity(
            AnalyticsEvent.ClickEvent.ResponseEvent.ResponseClickEvent(
                r.currentRequest?.user?.profile?.id,
                r.currentRequest?.response?.id,
                r.currentRequest?.response?.content?.type
            )
        )
        r.postActionsToActivity(
            AnalyticsEvent.ClickEvent.FeedEvent.MediaClickEvent(
                r.currentRequest?.user?.profile?.id,
                r.currentRequest?.response?.id,
                r.currentRequest?.response?.content?.type
            )
        )
        r.postActionsToActivity(
            AnalyticsEvent.ClickEvent.ResponseEvent.VideoClickEvent(
                r.currentRequest?.user?.profile?.id,
                r.currentRequest?.response?.id,
                r.currentRequest?.response?.content?.type
            )
        )
    }
}
