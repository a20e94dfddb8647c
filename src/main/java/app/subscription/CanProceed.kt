/*
 * Reports through ActiveState.fromBoolean whether the choice can be applied: AllMembers or
 * PublicVisibility always can, and no choice cannot.
 */
package app.subscription

import app.banners.BannersResponse
import app.ui.postcompose.PostVisibility
import app.ui.state.ActiveState
import androidx.compose.runtime.MutableState

class CanProceed(
    val selectedState: MutableState<PostVisibility?>,
    val tiers: MutableState<List<BannersResponse>>
) : Function0<ActiveState> {
    override fun invoke(): ActiveState = ActiveState.fromBoolean(
        when (selectedState.value) {
            PostVisibility.AllMembers, PostVisibility.PublicVisibility -> true

            is PostVisibility.SpecificTiers -> tiers.value.isNotEmpty()
            null -> false
        }
    )
}
