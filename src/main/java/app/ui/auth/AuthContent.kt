/*
 * Builds the login screen's toolbar. Its action button reports a sign-up category click and a
 * positive sign-up result for the log_in source, then replaces the current screen with the sign-up
 * destination. Back presses go to the fragment's own handleBackPress.
 */
package app.ui.auth

import analytics.AnalyticsEvent.ClickEvent.AuthClicks
import analytics.AnalyticsEvent.ClickEvent.CategoryClickEvent
import androidx.compose.runtime.Composable
import app.auth.AuthNavigation
import app.feed2.navigateTo
import app.feed2.runActionsInActivity
import app.navigation.Screen
import app.navigation2.NavigationType
import app.toolbar.MyToolbar
import com.quasavik.androidapp.R

@Composable
fun AuthContent(fragment: LogInFragment) {
    // Both events are passed in one call before navigating, so they are reported while this
    // fragment is still the current screen.
    MyToolbar(
        title = R.string.sign_up,
        buttonClick = {
            runActionsInActivity(
                fragment,
                CategoryClickEvent("click_signup", "log_in"),
                AuthClicks.ResultClick(
                    extraParameters = mapOf("result" to true),
                    action = "click_signup",
                    source = "log_in"
                ),
            )
            fragment.navigateTo(
                Screen.ScreenUtils.replaceScreen(AuthNavigation.signUp),
                NavigationType.Replace
            )
        },
        onBack = { fragment.handleBackPress() }
    )
}
