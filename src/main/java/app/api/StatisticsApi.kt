/*
 * Reads like-holder statistics for a period: a paged leaderboard and one user's figures. Both send
 * period and type as raw strings, carry @Membership and wrap replies in DataResponse.
 */
package app.api

import app.membership.MembershipUser
import app.membership.api.Membership
import app.model.response.DataResponse
import app.result.NetworkResult
import app.statistics.UserStatisticsResponse
import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

interface StatisticsApi {
    /**
     * role fills the type key, pageLimit fills countOfItems and offset fills page, so offset
     * counts pages rather than items.
     */
    @Membership
    @GET("users/top-like-holders")
    suspend fun getLeaderboard(
        @Query("period") period: String,
        @Query("type") role: String,
        @Query("countOfItems") pageLimit: Int,
        @Query("page") offset: Int
    ): NetworkResult<DataResponse<PaginationItemsResponse<MembershipUser>>>

    /**
     * Unlike getLeaderboard, this returns one user's statistics, not a page.
     */
    @Membership
    @GET("users/{userId}/statistic")
    suspend fun getUserStatistic(
        @Path("userId") userId: Int,
        @Query("period") period: String,
        @Query("type") type: String
    ): NetworkResult<DataResponse<UserStatisticsResponse>>
}
