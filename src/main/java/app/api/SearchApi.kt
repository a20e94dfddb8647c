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
}
