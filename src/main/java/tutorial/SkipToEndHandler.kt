/*
 * Confirm action of the skip sheet: posts a SkipToEnd event, then finishes the tutorial through
 * the fragment's companion.
 */
package tutorial

import analytics.AnalyticsEvent
import app.feed2.postActionsToActivity

internal class SkipToEndHandler(val fragment: TutorialFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.postActionsToActivity(AnalyticsEvent.ClickEvent.Tutorial.SkipToEnd())
        TutorialFragment.finishTutorial(fragment)
    }
}
