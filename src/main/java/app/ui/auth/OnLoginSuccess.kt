/*
 * Runs after a successful login. It reports the result, screen-opened, progress and
 * completed-login events, then makes the main screen the new navigation root.
 */
package app.ui.auth

import analytics.AnalyticsEvent.AppsFlyerEvent.CompleteLoginEvent as EmailEvent
import analytics.AnalyticsEvent.ClickEvent.AuthClicks
import analytics.AnalyticsEvent.ScreenEvent.ScreenOpened
import app.feed2.navigateTo
import app.feed2.runActionsInActivity
import app.navigation.Screen
import app.navigation.ScreenFactory
import app.navigation2.NavigationType
import app.result.NetworkResult

class OnLoginSuccess(
    private val fragment: LogInFragment
) : (NetworkResult.Success<*>) -> Unit {

    /**
     * The response payload is never read; reaching this callback is enough.
     */
    override fun invoke(loginResponse: NetworkResult.Success<*>) {
        runActionsInActivity(fragment,
            AuthClicks.ResultClick(mapOf("result" to true), "click_continue_signup", "log_in"),
        )
        runActionsInActivity(fragment,ScreenOpened(),AuthClicks.ProgressClick(true),
            EmailEvent("email"),
        )
        // Navigation happens only after all events have been reported.
        fragment.navigateTo(Screen.ScreenUtils.replaceScreen(ScreenFactory.MAIN), NavigationType.NewRootScreen)
    }
}
