/*
 * Navigates from the categories fragment to BackScreen through a fragment screen built by
 * ScreenUtils.
 */
package app.discover

import app.navigation.Screen.ScreenUtils
import screens.BackScreen
import app.feed2.navigateTo

class NavigateOnClickAction(private val fragment: CategoriesFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateTo(ScreenUtils.createFragmentScreen(BackScreen))
    }
}
