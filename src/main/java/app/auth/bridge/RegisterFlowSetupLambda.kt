/*
 * Handles the promo-code choice: posts the promo-code welcome click to the activity, then
 * navigates to an OpenFromTagScreen marked with InviteFragment's Register open source.
 */
package app.auth.bridge

import analytics.AnalyticsEvent
import app.feed2.navigateTo
import app.feed2.postActionsToActivity
import app.navigation.Screen.ScreenUtils
import app.screens.OpenFromTagScreen
import ui.invite.InviteFragment

class RegisterFlowSetupLambda(
    private val fragment: BottomNavigationFragment
) : Function0<Unit> {

    override fun invoke() {

        postActionsToActivity(
            fragment,
            AnalyticsEvent.ClickEvent.WelcomeClickEvent.PromoCodeWelcomeClick()
        )

        val source = InviteFragment.OpenSource.Register

        navigateTo(
            fragment,
            ScreenUtils.replaceScreen(OpenFromTagScreen(source)),
            null
        )
    }
}
