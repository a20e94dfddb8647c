/*
 * Makes the choice a SpecificTiers holding the tiers list read at call time; ApplySelection reads
 * the tiers state again when it applies the choice.
 */
package app.subscription

import app.banners.BannersResponse
import app.ui.postcompose.PostVisibility
import androidx.compose.runtime.MutableState

class SetSelectedTiers(
    val selectedState: MutableState<PostVisibility?>,
    val tiers: MutableState<List<BannersResponse>>
) : Function0<Unit> {
    override fun invoke() {
        selectedState.value = PostVisibility.SpecificTiers(tiers.value)
    }
}
