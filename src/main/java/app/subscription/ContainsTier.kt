/*
 * Checks, through the list's contains and thus BannersResponse's equals, whether the tier is in
 * the tiers state.
 */
package app.subscription

import app.banners.BannersResponse
import androidx.compose.runtime.MutableState

class ContainsTier(val tiers: MutableState<List<BannersResponse>>, val tier: BannersResponse) : Function0<Boolean> {
    override fun invoke(): Boolean = tiers.value.contains(tier)
}
