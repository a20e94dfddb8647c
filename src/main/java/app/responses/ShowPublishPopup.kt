/*
 * Confirms publishing from the popup. It logs click_publish_post with the current dont_ask
 * preference, then submits the post with true.
 */
package app.responses

import app.analytics.AnalyticsParams
import app.feed2.FragmentUtilsKt

class ShowPublishPopup(val screen: PublishPostFragment) : () -> Unit {
    override fun invoke() {
        val v = screen
        FragmentUtilsKt.postActionsToActivity(v, analytics.AnalyticsEvent.ClickEvent.CategoryClickEvent(
            AnalyticsParams.paramOf("dont_ask", v.dialogPreferences.dontAsk),
            "click_publish_post",
            "publish_popup"
        ))
        v.submitPost(true)
    }
}
