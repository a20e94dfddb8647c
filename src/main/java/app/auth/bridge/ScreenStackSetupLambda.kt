/*
 * Handles the sign-up choice: posts the sign-up welcome click and a second sign-up analytics event
 * to the activity, then navigates through ScreenUtils.replaceScreen to the screen built by
 * ScreenStackScreenCreator.
 */
package app.auth.bridge

import analytics.AnalyticsEvent
import app.creators.ScreenStackScreenCreator
import app.feed2.navigateTo
import app.feed2.postActionsToActivity
import app.navigation.Screen.ScreenUtils

class ScreenStackSetupLambda(
    private val fragment: BottomNavigationFragment
) : Function0<Unit> {

    override fun invoke() {

        postActionsToActivity(
            fragment,
            AnalyticsEvent.ClickEvent.WelcomeClickEvent.SignUpWelcomeClick(),
            AnalyticsEvent.AppsFlyerEvent.ClickAppsFlyerEvent.SignupAppsFlyerClick()
        )

        navigateTo(
            fragment,
            ScreenUtils.replaceScreen(ScreenStackScreenCreator),
            null
        )
    }
}
