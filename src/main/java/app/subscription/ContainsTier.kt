package app.subscription

import app.banners.BannersResponse
import compose.runtime.m1_2

class ContainsTier(val tiers: m1_2<List<BannersResponse>>, val tier: BannersResponse) : Function0<Boolean> {
    /**
     * Relies on BannersResponse equality; an empty list always gives false.
     */
    override fun invoke(): Boolean = tiers.value.contains(tier)
}
