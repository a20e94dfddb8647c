/*
 * Handles a tap on a user's offers. If the profile is not the viewer's own, it first posts a
 * click_view_all_offers analytics event. In every case it then replaces the screen with
 * UserResponseScreen for that response.
 */
package app.profile3

import analytics.AnalyticsEvent
import app.feed2.navigateTo
import app.feed2.postActionsToActivity
import app.navigation.Screen
import app.screens.UserResponseScreen
import app.user.UserResponse

class OfferClickHandler(
    val fragment: ProfileFragment
) : (UserResponse) -> Unit {
    override fun invoke(response: UserResponse) {
        if (!fragment.accountType.isOwner) {
            val count = response.count
            val action = AnalyticsEvent.ClickEvent.CategoryClickEvent(
                mapOf("user_id" to count),
                "click_view_all_offers",
                "user_profile"
            )
            fragment.postActionsToActivity(action)
        }
        fragment.navigateTo(
            Screen.ScreenUtils.replaceScreen(UserResponseScreen(response))
        )
    }
}
