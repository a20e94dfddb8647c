/*
 * Last-page button action: posts StartNow, stores discover_tutorial_was_shown with apply, then
 * finishes the tutorial, which writes its own shown flag as well.
 */
package tutorial

import analytics.AnalyticsEvent
import app.feed2.postActionsToActivity

internal class StartNowClickHandler(val fragment: TutorialFragment) : (() -> Unit) {
    override fun invoke() {
        fragment.postActionsToActivity(AnalyticsEvent.ClickEvent.Tutorial.StartNow())
        val editor = fragment.sessionManager.prefs.edit()
        editor.putBoolean("discover_tutorial_was_shown", true)
        editor.apply()
        TutorialFragment.finishTutorial(fragment)
    }
}
