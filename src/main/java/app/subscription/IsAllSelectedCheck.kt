/*
 * True only while the choice is AllMembers; because it compares with ==, a null choice gives
 * false.
 */
package app.subscription

import app.ui.postcompose.PostVisibility
import androidx.compose.runtime.MutableState

class IsAllSelectedCheck(
    val selectedState: MutableState<PostVisibility?>
) : Function0<Boolean> {
    override fun invoke(): Boolean = selectedState.value == PostVisibility.AllMembers
}
