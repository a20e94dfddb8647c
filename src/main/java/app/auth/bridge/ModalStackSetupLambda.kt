/*
 * Handles the log-in choice: posts the log-in welcome click and a second log-in analytics event to
 * the activity, then navigates through ScreenUtils.replaceScreen to the screen built by
 * ModalStackScreenCreator.
 */
package app.auth.bridge

import analytics.AnalyticsEvent
import app.creators.ModalStackScreenCreator
import app.feed2.navigateTo
import app.feed2.postActionsToActivity
import app.navigation.Screen.ScreenUtils

class ModalStackSetupLambda(
    private val fragment: BottomNavigationFragment
) : Function0<Unit> {

    override fun invoke() {

        postActionsToActivity(
            fragment,
            AnalyticsEvent.ClickEvent.WelcomeClickEvent.LogInWelcomeClick(),
            AnalyticsEvent.AppsFlyerEvent.ClickAppsFlyerEvent.LoginAppsFlyerClick()
        )

        navigateTo(
            fragment,
            ScreenUtils.replaceScreen(ModalStackScreenCreator),
            null
        )
    }
}
