/*
 * Returns the data field of a banners V3Response unchanged, typed as a nullable BannersResponse.
 */
package app.repository

import app.banners.BannersResponse
import net.v3.V3Response

internal object BannerFromResult : Function1<V3Response<BannersResponse>, BannersResponse?> {
    override fun invoke(result: V3Response<BannersResponse>): BannersResponse? = result.data
}
