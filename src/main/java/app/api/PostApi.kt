/*
 * Declares the Retrofit endpoints for posts, their comments, likes, feeds and custom services,
 * each a suspend call wrapped in NetworkResult. Lists come back in three paging styles: a page
 * number with countOfItems or limit for most, a cursor for likes, and an excludeIds list for
 * popular posts. Many Kotlin parameter names differ from the query keys they fill, so the
 * annotation string, not the name, decides what the server receives. Null optional parameters are
 * left out of the URL.
 */
package app.api

import app.communication.CommunicationResponseV3
import app.membership.MembershipUser
import app.membership.api.Membership
import app.model.request.CommentRequest
import app.model.request.HiddenAndPrivateCardRequest
import app.model.request.MediaResponseComment
import app.model.response.DataResponse
import pagination.CursorPaginationResponse
import app.result.NetworkResult
import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse
import com.quasavik.androidapp.api.model.pagination.PaginationItemsV3Response
import net.alnoren.NftInfoResponse
import net.v3.V3Response
import requestcard.RequestCardResponse
import requestcard.RequestCardStatsResponse
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import app.model.customservices.UpdateCustomServicesOrdersRequestBody

interface PostApi {

    /**
     * Comments come back as a bare PaginationItemsResponse, without the DataResponse or V3Response
     * wrapper that the post lists below use.
     */
    @GET("publish-response/{publish-response-id}/comment/list")
    suspend fun getComments(
        @Path("publish-response-id") publishId: Int,
        @Query("countOfItems") countOfItems: Int,
        @Query("page") page: Int
    ): NetworkResult<PaginationItemsResponse<MediaResponseComment>>

    @Membership
    @GET("posts/{cardId}/statistic")
    suspend fun getPostStatistic(
        @Path("cardId") cardId: Int
    ): NetworkResult<RequestCardStatsResponse>

    /**
     * Here type is sent as filter, model as category and requestType as nftFilter; any of those,
     * or membershipId, that is null is dropped from the query.
     */
    @Membership
    @GET("users/{userId}/wall")
    suspend fun getUserWall(
        @Path("userId") id: Int?,
        @Query("filter") type: String?,
        @Query("countOfItems") limit: Int,
        @Query("category") model: String?,
        @Query("page") page: Int,
        @Query("nftFilter") requestType: String?,
        @Query("membershipId") membershipId: Int?
    ): NetworkResult<DataResponse<PaginationItemsV3Response<RequestCardResponse>>>

    @Membership
    @GET("nft/{nftId}")
    suspend fun getCardRalbeRia(
        @Path("nftId") nftId: Int
    ): NetworkResult<NftInfoResponse>

    // Likes
    @Membership
    @DELETE("likes/{likableType}/{likableId}")
    suspend fun deleteLike(
        @Path("likableType") resourceType: String,
        @Path("likableId") resourceId: Int
    ): NetworkResult<Unit>

    /**
     * deleteLike, getLikes and addLike share one path, and the HTTP method alone picks removing,
     * listing or adding. Likers are paged by a cursor string instead of a page number, and a null
     * cursor is not sent.
     */
    @Membership
    @GET("likes/{likableType}/{likableId}")
    suspend fun getLikes(
        @Path("likableType") likableType: String,
        @Path("likableId") likableId: Int,
        @Query("cursor") cursor: String?,
        @Query("limit") limit: Int
    ): NetworkResult<DataResponse<CursorPaginationResponse<MembershipUser>>>

    // Posts feed
    @Membership
    @GET("posts/feed")
    suspend fun getFeed(
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): NetworkResult<V3Response<PaginationItemsV3Response<RequestCardResponse>>>

    /**
     * The comment's text goes in CommentRequest; the path carries only the publish response.
     */
    @PUT("publish-response/{publish-response-id}/comment")
    suspend fun sendComment(
        @Path("publish-response-id") publishId: Int,
        @Body body: CommentRequest
    ): NetworkResult<Unit>

    @Membership
    @POST("likes/{likableType}/{likableId}")
    suspend fun addLike(
        @Path("likableType") resourceType: String,
        @Path("likableId") resourceId: Int
    ): NetworkResult<Unit>

    /**
     * The names do not match the keys: membershipListId fills limit, limit fills page, page fills
     * ownerId, type fills ownerType, q fills membershipId and after fills tierId. So
     * getMembershipPosts(20, 1, null, null, 5, null) asks for limit=20, page=1 and membershipId=5.
     */
    @Membership
    @GET("posts/membership")
    suspend fun getMembershipPosts(
        @Query("limit") membershipListId: Int,
        @Query("page") limit: Int,
        @Query("ownerId") page: Int?,
        @Query("ownerType") type: String?,
        @Query("membershipId") q: Int?,
        @Query("tierId") after: Int?
    ): NetworkResult<DataResponse<PaginationItemsV3Response<RequestCardResponse>>>

    /**
     * Retrofit repeats excludeIds[] once per list element, so listOf(3, 7) sends two pairs and an
     * empty list sends none.
     */
    @Membership
    @GET("posts/popular")
    suspend fun getPopularPosts(
        @Query("limit") limit: Int,
        @Query("excludeIds[]") excludeId: List<Int>
    ): NetworkResult<PaginationItemsV3Response<RequestCardResponse>>

    /**
     * The path key is named publish-response-id, but the route is under posts; cardId fills it,
     * and HiddenAndPrivateCardRequest carries the change.
     */
    @Membership
    @PUT("posts/{publish-response-id}")
    suspend fun changeWallCard(
        @Path("publish-response-id") cardId: Int,
        @Body body: HiddenAndPrivateCardRequest
    ): NetworkResult<Unit>

    /**
     * The Kotlin name requestType is sent as the plain "filter" query key; offset is the page.
     */
    /** The Top content tab: a period's (TopContentPeriod.periodKey) most liked posts. */
    @Membership
    @GET("posts/top")
    suspend fun getTopContent(
        @Query("period") period: String,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): NetworkResult<DataResponse<PaginationItemsV3Response<RequestCardResponse>>>

    /**
     * A null requestType omits filter, so the server gets no filter key at all.
     */
    @Membership
    @GET("posts/nft")
    suspend fun getNftPosts(
        @Query("limit") limit: Int,
        @Query("page") offset: Int,
        @Query("filter") requestType: String?
    ): NetworkResult<DataResponse<PaginationItemsV3Response<RequestCardResponse>>>

    /**
     * Reports a view through a GET on the post's view route; the reply is read as Unit.
     */
    @Membership
    @GET("posts/{cardId}/view")
    suspend fun sendCardViewed(
        @Path("cardId") cardId: Int
    ): NetworkResult<Unit>

    /**
     * The path key is postId, but the argument is named profileId; the same id is used for both.
     */
    @Membership
    @GET("posts/{postId}")
    suspend fun getPost(
        @Path("postId") profileId: Int
    ): NetworkResult<V3Response<RequestCardResponse>>

    /**
     * A null customerId leaves the parameter out.
     */
    @Membership
    @GET("custom-services")
    suspend fun getCustomServices(
        @Query("customerId") customerId: Int?,
        @Query("limit") limit: Int,
        @Query("page") page: Int
    ): NetworkResult<DataResponse<PaginationItemsV3Response<CommunicationResponseV3>>>

    /**
     * Sends the new order of custom services as the PUT body; nothing is read back.
     */
    @Membership
    @PUT("custom-services/order")
    suspend fun updateCustomServicesOrders(
        @Body body: UpdateCustomServicesOrdersRequestBody
    ): NetworkResult<Unit>
}
