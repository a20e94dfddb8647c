/*
 * Handles the security screen's data entry by logging a change-password click and then replacing
 * the current screen with DataScreens.
 */
package app.security

import analytics.AnalyticsEvent
import app.feed2.navigateTo
import app.feed2.postActionsToActivity
import app.navigation.Screen.ScreenUtils
import app.screens.DataScreens

class SecurityDataAction(
    private val fragment: SecurityFragment
) : () -> Unit {

    override fun invoke() {
        fragment.apply {
            // The analytics event is posted before navigating, while the fragment is still
            // current.
            postActionsToActivity(AnalyticsEvent.ClickEvent.SecurityChangePasswordClick())
            navigateTo(ScreenUtils.replaceScreen(DataScreens))
        }
    }

}
