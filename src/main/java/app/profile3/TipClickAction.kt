/*
 * Runs the view model's current tip action only when enabled is true; a null tip action does
 * nothing.
 */
package app.profile3

import androidx.compose.runtime.State

class TipClickAction(
    private val enabled: State<Boolean>,
    private val fragment: ProfileFragment
) : () -> Unit {
    override fun invoke() {
        if (enabled.value) {
            fragment.bottomNavigationViewModel.tipAction?.invoke()
        }
    }
}
