package app.subscription

import app.ui.postcompose.PostVisibility
import compose.runtime.m1_2

class IsSpecificSelected(
    val selectedState: m1_2<PostVisibility?>
) : Function0<Boolean> {
    /**
     * True for any SpecificTiers, even one holding an empty list.
     */
    override fun invoke(): Boolean = selectedState.value is PostVisibility.SpecificTiers
}
