/*
 * Records in the tutorial preferences that the discover tutorial was shown. The KTX edit block
 * applies the change when the block ends.
 */
package app.discover

import androidx.core.content.edit

class TutorialShownSaver(
    private val host: CategoriesFragment,
) : Function0<Unit> {

    override fun invoke() {
        with(host) {
            discoverViewModel.tutorialStorage.preferences.edit {
                putBoolean("discover_tutorial_was_shown", true)
            }
        }
    }
}
