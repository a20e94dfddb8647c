/*
 * Replaces the current screen with MyIdScreen for the profile fragment's userId.
 */
package app.profile3

import app.feed2.navigateTo
import app.navigation.Screen
import app.screens.MyIdScreen

class UserIdEventAction(
    val fragment: ProfileFragment
) : () -> Unit {
    override fun invoke() {
        fragment.navigateTo(screen = Screen.ScreenUtils.replaceScreen(MyIdScreen(fragment.userId)))
    }
}
