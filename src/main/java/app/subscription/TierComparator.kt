/*
 * Orders two tiers by their details().price().amount() values, compared through p_2.C, so sorting
 * with it arranges tiers by that amount.
 */
package app.subscription

import androidx.activity.p_2
import app.banners.BannersResponse

class TierComparator<T> : Comparator<BannersResponse> {
    override fun compare(a: BannersResponse, b: BannersResponse): Int {
        return p_2.C(a.details().price().amount(), b.details().price().amount())
    }
}
