package app.api

import app.banner.BannerResponse
import app.model.response.DataResponse
import app.result.NetworkResult
import retrofit2.http.GET
import retrofit2.http.Query

/** API group joined into MembershipService; its endpoints are declared as their callers join the build. */
interface FeedApi {
    /** The banners shown on one feed tab, by the tab's unit name (FeedTab.unitName). */
    @GET("banners")
    suspend fun getBanners(@Query("unit") unit: String): NetworkResult<DataResponse<List<BannerResponse>>>
}
