/*
 * Runs when the publish confirmation is cancelled and only sends analytics: two events, each
 * carrying the current dont-ask preference, the popup event also with a result of true.
 */
package app.responses

import analytics.CategoryClickEvent
import analytics.PublishPopupEvent
import app.feed2.trackAnalytics

class CancelPublishAction(private val fragment: PublishPostFragment) : () -> Unit {
    override fun invoke() {
        // The preference is read at click time, so a checkbox change made earlier in the same
        // dialog is already included.
        fragment.trackAnalytics(
            CategoryClickEvent(
                mapOf("dont_ask" to fragment.myDialogPreferences.isSelfPostPublish),
                "click_cancel_publish_post",
                "publish_popup"
            ),
            PublishPopupEvent(
                mapOf("dont_ask" to fragment.myDialogPreferences.isSelfPostPublish, "result" to true),
                "click_cancel_publish_post",
                "publish_popup"
            )
        )
    }
}
