/*
 * Dismisses the creators tip. It hides the tip at once through the Compose state, then stores a
 * false visibility flag in the tips preferences.
 */
package app.discover

import androidx.compose.runtime.MutableState

class CreatorsTipDismissAction(
    private val tipVisibleState: MutableState<Boolean>,
    private val host: CategoriesFragment,
) : Function0<Unit> {

    override fun invoke() {
        tipVisibleState.value = false
        host.discoverViewModel.tipsStorage.preferences().edit().apply {
            putBoolean("CREATORS_CONTENT_TIP_VISIBILITY", false)
            // Without apply the edit is never written. apply saves the change asynchronously.
            apply()
        }
    }
}
