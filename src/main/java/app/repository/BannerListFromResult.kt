/*
 * Returns the data field of a banner-list V3Response unchanged, typed as a nullable
 * BannerListResponse.
 */
package app.repository

import app.banners.BannerListResponse
import net.v3.V3Response

internal object BannerListFromResult : Function1<V3Response<BannerListResponse>, BannerListResponse?> {
    override fun invoke(result: V3Response<BannerListResponse>): BannerListResponse? = result.data
}
