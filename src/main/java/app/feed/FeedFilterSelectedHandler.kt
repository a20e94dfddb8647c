/*
 * Handles a time-period choice by posting analytics, then storing the period as the feed view
 * model's time range.
 */
package app.feed

import analytics.AnalyticsEvent
import app.feed2.postActionsToActivity
import app.topcontent.TopContentPeriod

internal class FeedFilterSelectedHandler(
  private val fragment: FeedFragment
) : (TopContentPeriod) -> Unit {
  override fun invoke(it: TopContentPeriod) {
    fragment.apply {
      postActionsToActivity(
        AnalyticsEvent.ClickEvent.CategoryClickEvent(it.clickEvent, "feed")
      )
      // Only the month and year periods get an extra period event; every period gets the category
      // event above.
      when (it) {
        TopContentPeriod.THIS_MONTH -> postActionsToActivity(
          AnalyticsEvent.ClickEvent.Period.Month()
        )

        TopContentPeriod.THIS_YEAR -> postActionsToActivity(
          AnalyticsEvent.ClickEvent.Period.Year()
        )

        else -> Unit
      }
      feedViewModel.timeRangeState.value = it
    }
  }
}
