/*
 * Sets up a follow in each direction on the stub backend and checks that FollowingCountStore,
 * built on the membership service, marks only the user whom the signed-in account follows.
 */
package app.repository

import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInBackend

/** J33's follow buttons start from the store's states: the users the signed-in user follows, not its followers. */
@RunWith(RobolectricTestRunner::class)
class FollowingStatesTest {
    private val signedIn = SignedInBackend()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    @Test
    fun theStoreMarksTheFollowedUsers() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        val cid = signedIn.backend.addAccount("cid@example.com", "secret-3", "Cid", "Fox")
        signedIn.account.following += ann.id
        cid.following += signedIn.account.id

        val store = FollowingCountStore(signedIn.component.membershipService())
        // Waits until the store's loading flag is false and Ann reads as followed; only then does
        // Cid's missing or false state mean anything.
        assertTrue(signedIn.awaitBackend { !store.followingCountState.value && store.states[ann.id]?.following?.value == true })
        assertFalse(store.states[cid.id]?.following?.value ?: false)
    }
}
