/*
 * Exercises MembershipViewModel against a signed-in stub backend: a membership is created straight
 * through the API, then loaded through the view model and bought with it. Each step idles the main
 * looper inside awaitBackend until the LiveData reaches Success, so the assertions read settled
 * values. The purchase is then checked against the one record the backend stored.
 */
package com.quasavik.androidapp.ui.viewModels

import android.os.Looper
import app.banners.BannersResponse
import app.membership.api.MembershipApi.CreateMembershipBody
import app.repository.ProfileApiRepository
import app.result.NetworkResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SignedInBackend

/** A user's memberships load through MembershipViewModel, and buying one records the purchase on the server. */
@RunWith(RobolectricTestRunner::class)
class MembershipViewModelTest {
    private val signedIn = SignedInBackend()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    @Test
    fun loadsAndBuysAMembership() {
        val api = signedIn.component.membershipService()
        // Created before the view model exists, so loadMembers has exactly this one to return;
        // single() below fails if the backend lists any other.
        runBlocking { api.createMembership("users", CreateMembershipBody(title = "Gold", description = "Weekly videos", mediaId = null, price = 9, benefits = listOf("Chat"))) }
        val viewModel = MembershipViewModel(ProfileApiRepository(api))
        val userId = signedIn.account.id

        val members = viewModel.loadMembers(userId)
        // Idling the main looper inside the predicate lets work posted to the main thread run, so
        // members.value can move on to Success while awaitBackend polls.
        signedIn.awaitBackend { shadowOf(Looper.getMainLooper()).idle(); members.value is NetworkResult.Success }
        val membership = (members.value as NetworkResult.Success<List<BannersResponse>?>).value!!.single()
        assertEquals("Gold", membership.name)

        val purchase = viewModel.buyMembership(userId, membership.id, "Gold", "Weekly videos", 9, arrayListOf("video"), 3, listOf(userId))
        signedIn.awaitBackend { shadowOf(Looper.getMainLooper()).idle(); purchase.value is NetworkResult.Success }
        val bought = signedIn.backend.membershipPurchases.single()
        // The id in the view model's result must be the id the backend stored for the purchase.
        assertEquals(bought["id"], (purchase.value as NetworkResult.Success).value!!.id)
        // Membership and buyer are compared as one pair, so a mismatch shows both values together.
        assertEquals(membership.id to signedIn.account.id, bought["membershipId"] to bought["buyerId"])
    }
}
