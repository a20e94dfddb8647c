/*
 * A Function2 over Composer and Int that calls TierDetails with the captured tier, visibility
 * state and onChange. Its flags are changedFlags with the lowest bit set, passed through bf.h_2.M.
 */
package app.subscription

import app.banners.BannersResponse
import androidx.compose.runtime.State
import androidx.compose.runtime.Composer

class SelectorWrapper(
    val tier: BannersResponse,
    val visible: State<Boolean>,
    val onChange: Function1<Boolean, Unit>,
    val changedFlags: Int
) : Function2<Composer?, Int, Unit> {
    override fun invoke(composer: Composer?, changed: Int) {
        TierDetails(tier = tier, visible = visible, onChange = onChange, composer, bf.h_2.M(changedFlags or 1))
    }
}
