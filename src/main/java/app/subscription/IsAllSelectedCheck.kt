package app.subscription

import app.ui.postcompose.PostVisibility
import compose.runtime.m1_2

class IsAllSelectedCheck(
    val selectedState: m1_2<PostVisibility?>
) : Function0<Boolean> {
    /**
     * False when nothing is selected, since null never equals AllMembers.
     */
    override fun invoke(): Boolean = selectedState.value == PostVisibility.AllMembers
}
