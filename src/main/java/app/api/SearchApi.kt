package app.api

import app.event.Event
import app.result.NetworkResult
import app.user.UserResponse
import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse
import com.quasavik.androidapp.api.model.pagination.PaginationItemsV3Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import app.membership.MembershipUser
import app.category.CategoryWithSubCategory
import app.model.CountryResponse
import com.quasavik.androidapp.api.model.discover.filters.FilteredListResponse
import discover.DiscoverListResponse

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
    suspend fun getCategories(): NetworkResult<List<CategoryWithSubCategory>>

    @GET("categories")
    suspend fun loadCategories(@Query("reload") reload: Int): NetworkResult<List<CategoryWithSubCategory>>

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

    /** The Discover sections and popular categories. */
    @GET("discover")
    suspend fun fetchItemsToSearch(): NetworkResult<DiscoverListResponse>

    /** One page (of pageLimit users) of the users of an event's spec (EventsUsersSource sends the spec's id as limit); shuffled is 1 or 0. */
    @GET("events/{eventId}/users")
    suspend fun getEventUsers(
        @Path("eventId") eventId: Int,
        @Query("countOfItems") pageLimit: Int,
        @Query("page") offset: Int,
        @Query("specId") limit: Int,
        @Query("shuffled") shuffled: Int,
    ): NetworkResult<PaginationItemsResponse<UserResponse>>

    @GET("countries")
    suspend fun getCountries(): NetworkResult<List<CountryResponse>>

    /** Users matching the Discover filters, one page (from 1) of limit; a null filter is left out, flags are 1 or 0. */
    @GET("users/search")
    suspend fun searchFilteredUsers(
        @Query("categoryIds[]") categoryIds: List<Int>?,
        @Query("countryIds[]") countryIds: List<Int>?,
        @Query("responseRateMin") responseRateMin: Int?,
        @Query("responseRateMax") responseRateMax: Int?,
        @Query("verifiedOnly") verifiedOnly: Int?,
        @Query("requestTypes[]") requestTypes: List<Int>?,
        @Query("contactCostMin") contactCostMin: Int?,
        @Query("contactCostMax") contactCostMax: Int?,
        @Query("followedOnly") followedOnly: Int?,
        @Query("search") searchQuery: String?,
        @Query("activeToday") activeToday: Boolean?,
        @Query("sort") sortMode: Int?,
        @Query("setId") sectionId: Int?,
        @Query("countOfItems") limit: Int,
        @Query("page") offset: Int,
    ): NetworkResult<FilteredListResponse>

    /** The v3 item pages SuspendApiClient reads (each through its own PaginationV3Items mapper). */
    @GET("mapper-items")
    suspend fun loadMapperItems(): NetworkResult<PaginationItemsV3Response<Any>>

    @GET("reader-items")
    suspend fun loadReaderItems(): NetworkResult<PaginationItemsV3Response<Any>>

    @GET("extractor-items")
    suspend fun loadExtractorItems(): NetworkResult<PaginationItemsV3Response<Any>>

    @GET("getter-items")
    suspend fun loadGetterItems(): NetworkResult<PaginationItemsV3Response<Any>>

    @GET("provider-items")
    suspend fun loadProviderItems(): NetworkResult<PaginationItemsV3Response<Any>>
}
