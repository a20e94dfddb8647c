/*
 * Holds one membership and, when invoked, passes it to the click callback as the chosen filter
 * value.
 */
package app.membership

import app.model2.NullableIntSource
import app.banners.BannersResponse

internal class MembershipClickAction(
    private val onMembershipClick: (NullableIntSource) -> Unit,
    private val membership: BannersResponse
): Function0<Unit> {
    override fun invoke() {
        onMembershipClick(membership)
    }
}
