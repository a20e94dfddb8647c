/*
 * A callback taking an ActiveState. When that state is active, it passes the current visibility
 * choice to onSelect. AllMembers and PublicVisibility go through as they are. A SpecificTiers
 * choice is rebuilt from the tiers state, so onSelect gets the current tier list rather than the
 * list stored when the choice was made. An inactive state, a null choice or any other subtype does
 * nothing.
 */
package app.subscription

import app.banners.BannersResponse
import app.ui.postcompose.PostVisibility
import app.ui.state.ActiveState
import androidx.compose.runtime.MutableState

class ApplySelection(
    val selectedState: MutableState<PostVisibility?>,
    val tiers: MutableState<List<BannersResponse>>,
    val onSelect: Function1<PostVisibility, Unit>
) : Function1<ActiveState, Unit> {
    override fun invoke(it: ActiveState) {
        if (it.active) {
            selectedState.value?.let { selected ->
                when (true) {
                    (selected == PostVisibility.AllMembers || selected == PostVisibility.PublicVisibility) -> onSelect(
                        selectedState.value!!
                    )

                    (selected is PostVisibility.SpecificTiers) -> onSelect(PostVisibility.SpecificTiers(tiers.value))
                    else -> Unit
                }
            }
        }
    }
}
