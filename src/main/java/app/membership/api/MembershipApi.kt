/*
 * Declares the Retrofit endpoints for memberships, their tiers, subscriptions, purchases and
 * benefits, plus three nested Gson request bodies. Every method is a suspend call marked
 * @MembershipAuth, and its reply comes wrapped in NetworkResult. Reads use the f_2 alias (GET),
 * and changes use n_2 (PATCH), o (POST) and the import named SerializedName (DELETE). Path values
 * fill the braces in each route.
 */
package app.membership.api

import app.result.NetworkResult
import app.membership.MembershipUser
import app.banners.BannerListResponse
import app.banners.BannersResponse
import app.membership.model.BenefitResponse
import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse
import com.quasavik.androidapp.api.model.pagination.PaginationItemsV3Response
import retrofit2.http.Body as a_2
import retrofit2.http.DELETE as SerializedName
import retrofit2.http.GET as f_2
import retrofit2.http.PATCH as n_2
import retrofit2.http.POST as o
import retrofit2.http.Path as s_2
import net.v3.V3Response
import com.quasavik.androidapp.ui.viewModels.TierRequest
import membership.PurchaseResponse

interface MembershipApi {
    /**
     * Returns MembershipUser items as a page inside V3Response, the same shape fetchMemberUsers
     * reads from memberships/users.
     */
    @f_2("memberships/members")
    @MembershipAuth
    suspend fun fetchMembers(): NetworkResult<V3Response<PaginationItemsResponse<MembershipUser>>>

    @f_2("memberships/stat")
    @MembershipAuth
    suspend fun fetchStats(): NetworkResult<V3Response<BannerListResponse>>

    /**
     * membershipId fills the route, so 12 requests memberships/12.
     */
    @f_2("memberships/{membershipId}")
    @MembershipAuth
    suspend fun fetchMembership(
        @s_2("membershipId") membershipId: Int,
    ): NetworkResult<V3Response<BannersResponse>>

    /**
     * Both path values build the route: ownerType "users" and ownerId 5 give users/5/memberships.
     * Here PaginationItemsV3Response is the outer wrapper, not V3Response.
     */
    @f_2("{ownerType}/{ownerId}/memberships")
    @MembershipAuth
    suspend fun fetchOwnerMemberships(
        @s_2("ownerType") ownerType: String,
        @s_2("ownerId") ownerId: Int,
    ): NetworkResult<PaginationItemsV3Response<BannersResponse>>

    @f_2("memberships/purchases")
    @MembershipAuth
    suspend fun fetchPurchases(): NetworkResult<V3Response<List<BannersResponse>>>

    @f_2("references/benefits/membership")
    @MembershipAuth
    suspend fun fetchBenefits(): NetworkResult<PaginationItemsV3Response<BenefitResponse>>

    @f_2("memberships/users")
    @MembershipAuth
    suspend fun fetchMemberUsers(): NetworkResult<V3Response<PaginationItemsResponse<MembershipUser>>>

    /**
     * ownerType goes into the route while the body carries its own ownerType, which defaults to
     * "users", so a caller using another owner type sets both.
     */
    @o("{ownerType}/memberships")
    @MembershipAuth
    suspend fun createMembership(
        @s_2("ownerType") ownerType: String,
        @a_2 body: CreateMembershipBody,
    ): NetworkResult<Unit>

    /**
     * The users/{userId} overload below has the same name; Kotlin tells them apart by their
     * parameter lists.
     */
    @n_2("memberships/{membershipId}")
    @MembershipAuth
    suspend fun updateMembership(
        @s_2("membershipId") membershipId: Int,
        @a_2 updateMembershipBody: UpdateMembershipBody,
    ): NetworkResult<Unit>

    /** Buys the user's membership with the tier the request describes. */
    @n_2("users/{userId}/memberships/{membershipId}")
    @MembershipAuth
    suspend fun updateMembership(
        @s_2("userId") userId: Int,
        @s_2("membershipId") membershipId: Int,
        @a_2 tierRequest: TierRequest,
    ): NetworkResult<V3Response<PurchaseResponse>>

    @n_2("memberships/{membershipId}/tiers/{tierId}")
    @MembershipAuth
    suspend fun updateTier(
        @s_2("membershipId") membershipId: Int,
        @s_2("tierId") tierId: Int,
        @a_2 updateMembershipTierBody: UpdateMembershipTierBody,
    ): NetworkResult<Unit>

    @SerializedName("memberships/{membershipId}/tiers/{tierId}")
    @MembershipAuth
    suspend fun deleteMembership(
        @s_2("membershipId") membershipId: Int,
        @s_2("tierId") tierId: Int,
    ): NetworkResult<Unit>

    @o("memberships/{membershipId}/tiers/{tierId}/subscribe")
    @MembershipAuth
    suspend fun subscribe(
        @s_2("membershipId") membershipId: Int,
        @s_2("tierId") tierId: Int,
    ): NetworkResult<Unit>

    @o("memberships/{membershipId}/tiers/{tierId}/unsubscribe")
    @MembershipAuth
    suspend fun unsubscribeMembership(
        @s_2("membershipId") membershipId: Int,
        @s_2("tierId") tierId: Int,
    ): NetworkResult<Unit>

    data class CreateMembershipBody(
        @com.google.gson.annotations.SerializedName("ownerType") private val ownerType: String = "users",
        @com.google.gson.annotations.SerializedName("title") private val title: String,
        @com.google.gson.annotations.SerializedName("description") private val description: String,
        @com.google.gson.annotations.SerializedName("mediaId") private val mediaId: Int?,
        @com.google.gson.annotations.SerializedName("price") private val price: Int,
        @com.google.gson.annotations.SerializedName("benefits") private val benefits: List<String>,
    )

    /**
     * id is required; the other fields are nullable.
     */
    data class UpdateMembershipBody(
        @com.google.gson.annotations.SerializedName("id") private val id: Int,
        @com.google.gson.annotations.SerializedName("title") private val title: String?,
        @com.google.gson.annotations.SerializedName("description") private val description: String?,
        @com.google.gson.annotations.SerializedName("mediaId") private val mediaId: Int?,
    )

    /**
     * All three default to null, so UpdateMembershipTierBody() carries no values. benefitsToDelete
     * holds Int ids and is sent under the key benefitsForDelete.
     */
    data class UpdateMembershipTierBody(
        @com.google.gson.annotations.SerializedName("price") private val price: Int? = null,
        @com.google.gson.annotations.SerializedName("benefits") private val benefits: List<String>? = null,
        @com.google.gson.annotations.SerializedName("benefitsForDelete") private val benefitsToDelete: List<Int>? = null,
    )
}
