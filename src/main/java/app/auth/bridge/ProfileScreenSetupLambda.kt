/*
 * Navigates through ScreenUtils.replaceScreen to the screen built by ProfileSetupScreenCreator,
 * without posting any analytics event first.
 */
package app.auth.bridge

import app.creators.ProfileSetupScreenCreator
import app.feed2.navigateTo
import app.navigation.Screen.ScreenUtils

class ProfileScreenSetupLambda(
    private val fragment: BottomNavigationFragment
) : Function0<Unit> {

    override fun invoke() {

        navigateTo(
            fragment,
            ScreenUtils.replaceScreen(ProfileSetupScreenCreator),
            null
        )
    }
}
