/*
 * True when the shared filter currently equals this membership by the membership type's equals. It
 * backs each membership chip's derivedStateOf.
 */
package app.membership

import androidx.compose.runtime.State
import app.model2.NullableIntSource
import app.banners.BannersResponse

internal class SelectedMembershipCheck(
    private val selectedFilter: State<NullableIntSource>,
    private val membership: BannersResponse
): Function0<Boolean> {
    override fun invoke(): Boolean {
        return selectedFilter.value == membership
    }
}
