/*
 * Runs MembershipUpdateWithTierJob against a membership map placed in the backend and checks both
 * of its parts. A valid edit changes the title, the price and the benefits. A blank title makes
 * the job report Failure even though the price had already changed. The map is the same object the
 * backend holds, so the assertions read the backend's state straight from it.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.repository.ProfileApiRepository
import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.SignedInBackend

/** I4: a creator's membership edit sends the membership and then its tier; the result is a success only when both are. */
@RunWith(RobolectricTestRunner::class)
class MembershipUpdateWithTierJobTest {
    private val signedIn = SignedInBackend()
    /**
     * The view model is built over the same membership service the signed-in backend uses.
     */
    private val viewModel = MembershipViewModel(ProfileApiRepository(signedIn.component.membershipService()))
    /**
     * Id 1 matches the id each update passes. also adds this same mutable map to the backend, so
     * edits made there show up here.
     */
    private val membership = mutableMapOf<String, Any?>("id" to 1, "ownerId" to signedIn.account.id, "title" to "Basic", "description" to "Posts",
        "image" to null, "price" to mapOf("amount" to 5, "currency" to "USD"), "benefits" to listOf(mapOf("id" to 1, "name" to "Posts")), "tiers" to null)
        .also { signedIn.backend.memberships += it }

    @After
    fun tearDown() = signedIn.backend.shutdown()

    private fun update(title: String, price: Int?): NetworkResult<*>? {
        val result = MutableLiveData<NetworkResult<*>>()
        // Every call edits membership 1 with the same description and benefits, and only the title
        // and price vary between tests. run() is awaited inside runBlocking, then the main looper
        // is idled so result.value is set.
        runBlocking { MembershipUpdateWithTierJob(viewModel, 1, title, "Posts and chat", null, 1, price, listOf("Chat"), listOf(1), result).run() }
        ShadowLooper.idleMainLooper()
        return result.value
    }

    @Test
    fun bothPartsChange() {
        assertTrue(update("Gold", 9) is NetworkResult.Success)
        assertEquals("Gold", membership["title"])
        assertEquals(9, (membership["price"] as Map<*, *>)["amount"])
        assertEquals(listOf("Chat"), (membership["benefits"] as List<*>).map { (it as Map<*, *>)["name"] })
    }

    @Test
    fun aRefusedMembershipIsReportedThoughItsTierChanged() {
        // A title that is only a space is refused by the backend.
        assertTrue(update(" ", 9) is NetworkResult.Failure<*>)
        assertEquals("Basic", membership["title"])
        // An amount of 9 shows the price change still went through, so a refused membership part
        // does not undo the tier part.
        assertEquals(9, (membership["price"] as Map<*, *>)["amount"])
    }
}
