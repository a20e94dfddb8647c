/*
 * Turns a tapped UserProfile into a UserScreen and navigates the fragment to it through
 * Screen.ScreenUtils.replaceScreen, without pausing playback first.
 */
package app.profile3

import app.feed2.navigateTo
import app.navigation.Screen
import app.screens.UserMembershipsScreen as UserScreen
import api.model.UserProfile

/**
 * Handles item click navigation to user screen.
 */
internal class ItemClickHandler(private val fragment: ProfileFragment) : (UserProfile) -> Unit {
    override fun invoke(profile: UserProfile) {
        val userScreen = UserScreen(user = profile)
        fragment.navigateTo(Screen.ScreenUtils.replaceScreen(userScreen))
    }
}
