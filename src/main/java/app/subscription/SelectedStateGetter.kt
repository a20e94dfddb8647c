package app.subscription

import app.ui.postcompose.PostVisibility
import compose.runtime.m1_2

class SelectedStateGetter(
    val selectedState: m1_2<PostVisibility?>
) : Function0<Boolean> {
    /**
     * True only for PublicVisibility; null and every other case give false.
     */
    override fun invoke(): Boolean {
        return selectedState.value == PostVisibility.PublicVisibility
    }
}
