/*
 * Returns true only while the choice equals PublicVisibility, the value ClearSelection sets; null
 * or any other choice gives false.
 */
package app.subscription

import app.ui.postcompose.PostVisibility
import androidx.compose.runtime.MutableState

class SelectedStateGetter(
    val selectedState: MutableState<PostVisibility?>
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        return selectedState.value == PostVisibility.PublicVisibility
    }
}
