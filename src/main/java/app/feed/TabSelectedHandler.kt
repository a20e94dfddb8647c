/*
 * Handles a tab tap by posting a category event with the tab's unit name, then making it the
 * feed's current tab.
 */
package app.feed

import analytics.AnalyticsEvent
import app.feed2.postActionsToActivity

internal class TabSelectedHandler(
  private val fragment: FeedFragment
) : (FeedTab) -> Unit {
  override fun invoke(tab: FeedTab) {
    fragment.apply {
      postActionsToActivity(
        AnalyticsEvent.ClickEvent.CategoryClickEvent(tab.unitName, "feed")
      )
      feedViewModel.tabState.value = tab
    }
  }
}
