package app.subscription

import app.banners.BannersResponse
import compose.runtime.b3_2
import compose.runtime.h_2

class SelectorWrapper(
    val tier: BannersResponse,
    val visible: b3_2<Boolean>,
    val onChange: Function1<Boolean, Unit>,
    val changedFlags: Int
) : Function2<h_2?, Int, Unit> {
    /**
     * Ignores changed; it passes changedFlags with bit 0 set through bf.h_2.M.
     */
    override fun invoke(composer: h_2?, changed: Int) {
        TierDetails(tier = tier, visible = visible, onChange = onChange, composer, bf.h_2.M(changedFlags or 1))
    }
}
