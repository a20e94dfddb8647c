/*
 * Declares Retrofit suspend endpoints for following, follower lists and bans, each wrapped in a
 * NetworkResult. The list calls return PaginationItemsResponse pages of UserResponse. Their Kotlin
 * parameter names do not match their query names, so callers must pass arguments by position with
 * the query meanings. Retrofit leaves a null filter or term out of the query.
 */
package app.api

import app.result.NetworkResult
import app.subscribe.SubscribeUserRequest
import app.user.UserResponse
import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/** Following, followers and banned users of the signed-in user. */
interface ProfileApi {
    /**
     * Sends the follow change as a JSON body, unlike ban and unban, which pass the user id as a
     * query parameter on a POST.
     */
    @POST("user/subscribe")
    suspend fun subscribeUser(@Body body: SubscribeUserRequest): NetworkResult<Unit>

    /** pageLimit carries the user whose followers are listed, pageNumber the page size, offset the page. */
    @GET("user/followers")
    suspend fun getFollowers(
        @Query("userId") pageLimit: Int,
        @Query("countOfItems") pageNumber: Int,
        @Query("page") offset: Int,
        @Query("filter") filter: String?,
        @Query("term") term: String?
    ): NetworkResult<PaginationItemsResponse<UserResponse>>

    /** Parameters as in getFollowers. */
    @GET("user/following")
    suspend fun getFollowing(
        @Query("userId") pageLimit: Int,
        @Query("countOfItems") pageNumber: Int,
        @Query("page") offset: Int,
        @Query("filter") filter: String?,
        @Query("term") term: String?
    ): NetworkResult<PaginationItemsResponse<UserResponse>>

    /**
     * Takes only the user id in the query and returns no content; unban mirrors it.
     */
    @POST("user/ban")
    suspend fun banUser(@Query("userId") userId: Int): NetworkResult<Unit>

    @POST("user/unban")
    suspend fun unbanUser(@Query("userId") userId: Int): NetworkResult<Unit>

    /**
     * Here page comes before countOfItems, the reverse of the follower lists, so positional
     * callers must not swap them.
     */
    @GET("user/banned")
    suspend fun getBannedUsers(
        @Query("page") page: Int,
        @Query("countOfItems") countOfItems: Int
    ): NetworkResult<PaginationItemsResponse<UserResponse>>
}
