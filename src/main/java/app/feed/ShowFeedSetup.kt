/*
 * Opens feed setup: it first logs the setup click, then shows a request bottom sheet. That sheet's
 * SheetStateHandler gets this fragment and two null arguments.
 */
package app.feed

import analytics.AnalyticsEvent
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem
import app.feed2.SheetStateHandler
import app.feed2.postActionsToActivity
import app.feed2.showDialogSafely as showBottomSheetSafely

internal class ShowFeedSetup(
  private val fragment: FeedFragment
) : () -> Unit {
  override fun invoke() {
    fragment.apply {
      postActionsToActivity(
        AnalyticsEvent.ClickEvent.FeedSetup.Click()
      )
      showBottomSheetSafely(
        ComposeBottomSheet(
          SheetItem.RequestSheet(
            SheetStateHandler(this, null, null)
          ),
          null
        )
      )
    }
  }
}
