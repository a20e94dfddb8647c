/*
 * Click callback that only posts a choose_request category event, tagged new_content, to the
 * profile fragment's activity.
 */
package app.profile3

import analytics.AnalyticsEvent
import app.feed2.postActionsToActivity

class ChooseRequestAction(
    val fragment: ProfileFragment
) : () -> Unit {
    override fun invoke() {
        val action = AnalyticsEvent.ClickEvent.CategoryClickEvent("choose_request", "new_content")
        fragment.postActionsToActivity(action)
    }
}
