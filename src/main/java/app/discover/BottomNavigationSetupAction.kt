/*
 * Asks the bottom navigation view model to run NavigateOnErrorAction, which opens the profile
 * screen.
 */
package app.discover

class BottomNavigationSetupAction(private val fragment: CategoriesFragment) : () -> Unit {
    override fun invoke() {
        fragment.bottomNavigationViewModel.runAction(NavigateOnErrorAction(fragment))
    }
}
