package app.subscription

import app.banners.BannersResponse
import app.ui.postcompose.PostVisibility
import compose.runtime.m1_2

class SetSelectedTiers(
    val selectedState: m1_2<PostVisibility?>,
    val tiers: m1_2<List<BannersResponse>>
) : Function0<Unit> {
    /**
     * Captures the list held by tiers now; a later reassignment of tiers.value does not reach this
     * selection.
     */
    override fun invoke() {
        selectedState.value = PostVisibility.SpecificTiers(tiers.value)
    }
}
