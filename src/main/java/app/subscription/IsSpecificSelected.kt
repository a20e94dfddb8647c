/*
 * True for any SpecificTiers choice, whatever its tier list, even an empty one; null gives false.
 */
package app.subscription

import app.ui.postcompose.PostVisibility
import androidx.compose.runtime.MutableState

class IsSpecificSelected(
    val selectedState: MutableState<PostVisibility?>
) : Function0<Boolean> {
    override fun invoke(): Boolean = selectedState.value is PostVisibility.SpecificTiers
}
