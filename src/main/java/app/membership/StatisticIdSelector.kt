/*
 * A stateless singleton that maps each statistic item to its id() string.
 */
package app.membership

import app.banners.BannerListResponse

internal object StatisticIdSelector : Function1<BannerListResponse, String> {
    override fun invoke(it: BannerListResponse): String {
        return it.id()
    }
}
