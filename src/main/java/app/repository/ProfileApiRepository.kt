/*
 * Stateless layer over MembershipService in which each suspend method makes exactly one service
 * call. It maps a successful answer down to the part callers use, such as items, banner or data.
 * getMyMembershipsStats is the one method that also rejects an answer itself.
 */
package app.repository

import app.membership.api.MembershipService
import app.result.map
import app.result.NetworkResult
import app.banners.BannerListResponse
import com.quasavik.androidapp.ui.viewModels.TierRequest

class ProfileApiRepository(val api: MembershipService) {
    /**
     * The load methods are named apart from what they fetch: loadProfile returns benefits,
     * loadWall purchases, loadSettings members and loadNotifications stats, each as the answer's
     * items.
     */
    suspend fun loadProfile() = api.fetchBenefits() map { response -> response.items }

    suspend fun loadItemAt(offset: Int) = api.fetchMembership(offset) map { response -> response.banner }

    suspend fun loadWall() = api.fetchPurchases() map { response -> response.items }

    suspend fun loadSettings() = api.fetchMembers() map { response -> response.items }

    suspend fun loadNotifications() = api.fetchStats() map { response -> response.items }

    /** The signed-in user's membership stats (memberships/stat); an answer without them is a failure. */
    suspend fun getMyMembershipsStats(): NetworkResult<BannerListResponse> = api.fetchStats().let { result ->
        if (result is NetworkResult.Success && result.value.data == null) NetworkResult.Failure.ErrorFailure(NoSuchElementException("empty answer"))
        else result map { response -> response.data!! }
    }

    /**
     * loadUsers and getUserMembership make the same "users" owner-memberships call, the first
     * passing a page number and the second a user id; only loadUsers turns null items into an
     * empty list.
     */
    suspend fun loadUsers(page: Int) = api.fetchOwnerMemberships("users", page) map { response -> response.items.orEmpty() }

    suspend fun loadStats() = api.fetchMemberUsers() map { response -> response.items.orEmpty() }

    suspend fun getUserMembership(userId: Int) = api.fetchOwnerMemberships("users", userId) map { response -> response.items }

    suspend fun updateMembership(userId: Int, membershipId: Int, request: TierRequest) =
        api.updateMembership(userId, membershipId, request) map { response -> response.data }
}
