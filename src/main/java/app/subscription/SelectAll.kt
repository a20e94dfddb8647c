package app.subscription

import app.ui.postcompose.PostVisibility
import compose.runtime.m1_2

class SelectAll(
    val selectedState: m1_2<PostVisibility?>
) : Function0<Unit> {
    /**
     * Replaces whatever was selected, including a SpecificTiers value.
     */
    override fun invoke() {
        selectedState.value = PostVisibility.AllMembers
    }
}
