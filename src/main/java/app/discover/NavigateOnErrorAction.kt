/*
 * Navigates from the categories fragment to ProfileScreen. BottomNavigationSetupAction runs it
 * through the bottom navigation view model.
 */
package app.discover

import app.navigation.Screen.ScreenUtils
import screens.ProfileScreen
import app.feed2.navigateTo

class NavigateOnErrorAction(private val fragment: CategoriesFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateTo(ScreenUtils.createFragmentScreen(ProfileScreen))
    }
}
