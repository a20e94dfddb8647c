/*
 * Callback that, when invoked, has the categories screen navigate to the tutorial screen, giving
 * the tutorial Back as its next screen.
 */
package app.discover

import app.feed2.navigateTo
import app.navigation.FragmentScreen
import app.screens.TutorialScreenCreator
import tutorial.TutorialFragment

class BackNavigationAction(
    private val host: CategoriesFragment,
) : Function0<Unit> {

    override fun invoke() {
        with(host) {
            val screen = FragmentScreen(TutorialScreenCreator(TutorialFragment.NextScreen.Back))
            navigateTo(screen)
        }
    }
}
