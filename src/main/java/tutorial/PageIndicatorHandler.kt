/*
 * Function object that reports each page change to the activity as a PageSelected click event,
 * with the index sent as text.
 */
package tutorial

import analytics.AnalyticsEvent
import app.feed2.postActionsToActivity

internal class PageIndicatorHandler(val fragment: TutorialFragment) : ((Int) -> Unit) {
    override fun invoke(newIndex: Int) {
        fragment.postActionsToActivity(AnalyticsEvent.ClickEvent.Tutorial.PageSelected(newIndex.toString()))
    }
}
