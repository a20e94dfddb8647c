/*
 * Edits the list obtained from tiers.value through q1, removing or adding this one tier according
 * to isChecked. It then assigns the list back to tiers.value, and that assignment is the write the
 * state's readers observe. Finally it logs the flag, the edited list and the state through p_2.j0.
 */
package app.subscription

import androidx.activity.p_2
import app.banners.BannersResponse
import androidx.compose.runtime.MutableState
import qt.q1

class ToggleTier(private val tiers: MutableState<List<BannersResponse>>, private val tier: BannersResponse) :
    Function1<Boolean, Unit> {
    // isChecked is the tier's current selection, so a checked tier gets removed
    override fun invoke(isChecked: Boolean) {
        val list = tiers.value.q1()
        isChecked.apply {
            if (this) list.remove(tier) else if (this.not()) list.add(tier)
        }
        tiers.value = list
        p_2.j0("selectedSpecificTiers.value newState:$isChecked savedList:$list , result :${tiers.value}")
    }
}
