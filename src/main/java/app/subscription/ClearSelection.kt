/*
 * Resets the choice to PublicVisibility rather than null, so CanProceed still reports active
 * afterwards.
 */
package app.subscription

import app.ui.postcompose.PostVisibility
import androidx.compose.runtime.MutableState

class ClearSelection(
    val selectedState: MutableState<PostVisibility?>
) : Function0<Unit> {
    override fun invoke() {
        selectedState.value = PostVisibility.PublicVisibility
    }
}
