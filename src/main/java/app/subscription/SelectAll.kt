/*
 * Sets the choice to AllMembers, which CanProceed accepts without tiers and IsAllSelectedCheck
 * then reports as true.
 */
package app.subscription

import app.ui.postcompose.PostVisibility
import androidx.compose.runtime.MutableState

class SelectAll(
    val selectedState: MutableState<PostVisibility?>
) : Function0<Unit> {
    override fun invoke() {
        selectedState.value = PostVisibility.AllMembers
    }
}
