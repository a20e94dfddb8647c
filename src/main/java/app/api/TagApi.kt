/*
 * Declares the Retrofit endpoints under pay-tags: one tag's info, its users and request cards page
 * by page, its banners, and the list of tags. Each method is a suspend function returning
 * NetworkResult. That matches the Call<NetworkResult<…>> shape that CallAdapterFactory adapts, so
 * replies and transport errors arrive as results.
 */
package app.api

import app.banner.BannerResponse
import app.membership.MembershipUser
import app.model.response.DataResponse
import app.paytag2.PayTagResponse
import app.result.NetworkResult
import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse
import com.quasavik.androidapp.api.model.pagination.PaginationItemsV3Response
import requestcard.RequestCardResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/** Pay tags: a tag's page and the users who carry it. */
interface TagApi {
    @GET("pay-tags/{payTagId}")
    suspend fun getPayTagInfo(
        @Path("payTagId") payTagId: Int
    ): NetworkResult<DataResponse<PayTagResponse>>

    /**
     * limit and page are sent as query parameters, and the reply wraps one page in
     * PaginationItemsResponse inside DataResponse.
     */
    @GET("pay-tags/{payTagId}/users")
    suspend fun getPayTagUsers(
        @Path("payTagId") payTagId: Int,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): NetworkResult<DataResponse<PaginationItemsResponse<MembershipUser>>>

    @GET("pay-tags/{payTagId}/request-cards")
    suspend fun getPayTagRequestCards(
        @Path("payTagId") payTagId: Int,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): NetworkResult<DataResponse<PaginationItemsResponse<RequestCardResponse>>>

    /**
     * Reads the tag's banners. Unlike the other methods, the reply is a PaginationItemsV3Response
     * that is not wrapped in DataResponse.
     */
    @GET("pay-tags/{payTagId}/banners")
    suspend fun fetchPayTagInfo(
        @Path("payTagId") payTagId: Int
    ): NetworkResult<PaginationItemsV3Response<BannerResponse>>

    @GET("pay-tags")
    suspend fun loadPayTags(): NetworkResult<DataResponse<PaginationItemsResponse<PayTagResponse>>>
}
