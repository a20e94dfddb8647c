package app.api

import app.event.Event
import app.result.NetworkResult
import app.user.UserResponse
import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse
import retrofit2.http.GET
import retrofit2.http.Query
import app.category.CategoryWithSubCategory

/** What Discover shows: events and the users picked for the signed-in user. */
interface SearchApi {
    @GET("events")
    suspend fun fetchEvents(): NetworkResult<List<Event>>

    /** pageLimit is the page size and offset the page number. */
    @GET("users/specially-for-you")
    suspend fun getSpeciallyForYou(
        @Query("countOfItems") pageLimit: Int,
        @Query("page") offset: Int
    ): NetworkResult<PaginationItemsResponse<UserResponse>>

    @GET("categories")
    suspend fun getCategories(): List<CategoryWithSubCategory>

    @GET("categories")
    suspend fun loadCategories(@Query("reload") reload: Int): List<CategoryWithSubCategory>

    /** Users matching the filters; a null filter is left out of the query, isAuthor is 1 or 0. */
    @GET("users")
    suspend fun fetchUsers(
        @Query("userIds[]") userIds: ArrayList<Int>?,
        @Query("excludeUserIds[]") excludeUserIds: ArrayList<Int>?,
        @Query("profileId") profileId: Int?,
        @Query("messengerId") messengerId: Int?,
        @Query("groupMessengerId") groupMessengerId: Int?,
        @Query("chatId") chatId: Int?,
        @Query("excludeUserId") excludeUserId: Int?,
        @Query("chatTypeId") chatTypeId: Int?,
        @Query("postId") postId: Int?,
        @Query("excludeOwnerId") excludeOwnerId: Int?,
        @Query("sourceId") sourceId: Int?,
        @Query("sourceTypeId") sourceTypeId: Int?,
        @Query("search") searchText: String?,
        @Query("genderSearchId") genderSearchId: Int?,
        @Query("naturalLike") naturalLike: Int?,
        @Query("interests") interests: Int?,
        @Query("filterId") filterId: Int?,
        @Query("isAuthor") isAuthor: Int?,
        @Query("excludeSelectedUserId") excludeSelectedUserId: Int?
    ): NetworkResult<PaginationItemsResponse<UserResponse>>
}
