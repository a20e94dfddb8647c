/*
 * Handles the close icon when no back button is shown: it posts a Skip analytics event only when a
 * page number is passed, then always opens a bottom sheet offering to skip to the end or cancel.
 */
package tutorial

import analytics.AnalyticsEvent
import app.feed2.postActionsToActivity
import app.bottomsheet.BottomSheetFragment
import app.bottomsheet.DialogFrame.SkipCancelDialogFrame
import app.feed2.showBottomSheetSafely

internal class SkipClickHandler(val fragment: TutorialFragment) : ((Int?) -> Unit) {
    override fun invoke(currentPage: Int?) {
        if (currentPage != null) {
            fragment.postActionsToActivity(AnalyticsEvent.ClickEvent.Tutorial.Skip())
        }
        fragment.showBottomSheetSafely(BottomSheetFragment(
            type = SkipCancelDialogFrame(
                onSkipClick = SkipToEndHandler(fragment),
                onCancelClick = CancelClickHandler(fragment)
            ),
            null
        ))
    }
}
