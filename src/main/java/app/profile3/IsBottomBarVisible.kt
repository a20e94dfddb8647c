/*
 * Computes bottom bar visibility from the navigation model and the current tip on each call.
 */
package app.profile3

import androidx.compose.runtime.MutableState
import tips.Tip

class IsBottomBarVisible(
    private val fragment: ProfileFragment,
    private val state: MutableState<Tip?>
) : () -> Boolean {
    override fun invoke(): Boolean {
        val model = fragment.bottomNavigationViewModel
        val value = state.value
        // A single fixed user id hides the bar regardless.
        return model.navBarVisibility.isVisibleFor(value).value && fragment.userId != 18330
    }
}
