package app.api

import app.banner.BannerResponse
import com.quasavik.androidapp.api.model.pagination.PaginationItemsV3Response
import app.model.response.DataResponse
import app.result.NetworkResult
import retrofit2.http.GET
import retrofit2.http.Query

/** API group joined into MembershipService; its endpoints are declared as their callers join the build. */
interface FeedApi {
    /** The banners shown on one feed tab, by the tab's unit name (FeedTab.unitName). */
    @GET("banners")
    suspend fun getBanners(@Query("unit") unit: String): NetworkResult<DataResponse<List<BannerResponse>>>

    /** The item lists SuspendApiClient reads (nothing calls its readers yet). */
    @GET("items/mapper") suspend fun loadMapperItems(): NetworkResult<PaginationItemsV3Response<Any>>
    @GET("items/reader") suspend fun loadReaderItems(): NetworkResult<PaginationItemsV3Response<Any>>
    @GET("items/extractor") suspend fun loadExtractorItems(): NetworkResult<PaginationItemsV3Response<Any>>
    @GET("items/getter") suspend fun loadGetterItems(): NetworkResult<PaginationItemsV3Response<Any>>
    @GET("items/provider") suspend fun loadProviderItems(): NetworkResult<PaginationItemsV3Response<Any>>
}
