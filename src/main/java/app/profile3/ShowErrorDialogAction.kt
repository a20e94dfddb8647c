/*
 * Navigates from the bottom navigation fragment to the toolbar action screen.
 */
package app.profile3

import app.feed2.navigateTo
import app.navigation.FragmentScreen
import screens.ToolbarActionScreen

class ShowErrorDialogAction(private val fragment: BottomNavigationFragment) : () -> Unit {
    override fun invoke() {
        fragment.navigateTo(FragmentScreen.create(ToolbarActionScreen))
    }
}
