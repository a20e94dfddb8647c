package app.subscription

import app.ui.postcompose.PostVisibility
import compose.runtime.m1_2

class ClearSelection(
    val selectedState: m1_2<PostVisibility?>
) : Function0<Unit> {
    /**
     * Resets to PublicVisibility, not null, so CanProceed reports active afterwards.
     */
    override fun invoke() {
        selectedState.value = PostVisibility.PublicVisibility
    }
}
