/*
 * Draws a toolbar titled with the log-in string and gives it two callbacks that act on the given
 * SignUpFragment. The first callback logs the login tap and then replaces the current screen with
 * the login screen. The second callback hands off to the fragment's back handling.
 */
package app.signup

import analytics.AnalyticsEvent.ClickEvent
import analytics.eventParamsOf
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.auth.AuthNavigation
import app.feed2.navigateTo
import app.feed2.postActionsToActivity
import app.navigation.Screen.ScreenUtils
import app.navigation2.NavigationType
import app.toolbar.MyToolbar
import com.quasavik.androidapp.R

class LoginButtonContent(private val viewModel: SignUpFragment) : @Composable (Composer, Int) -> Unit {
    @Composable
    override fun invoke(parent: Composer, presenter: Int) {
        MyToolbar(
            R.string.log_in,
            {
                // The tap event and a result event with "result" fixed to true are both posted
                // before the navigation call runs.
                viewModel.postActionsToActivity(
                    ClickEvent.Tap("click_login", "sign_up"),
                    ClickEvent.Action.WithParams(
                        eventParamsOf("result", true),
                        "click_login",
                        "sign_up"
                    )
                )

                viewModel.navigateTo(
                    ScreenUtils.replaceScreen(AuthNavigation.login),
                    type = NavigationType.Replace
                )
            },
            { viewModel.handleBackPress() }
        )
    }
}
