package membership4

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.navigation.Screen
import app.result.NetworkResult
import app.screens.UserMembershipsScreen
import app.user.UserResponse
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubs.StubBackend
import testing.SignedInScreenTest

/** J50/J51: a fan opens a creator's memberships, sees its tier and buys it, paid from the in-app balance. */
@RunWith(RobolectricTestRunner::class)
class MembershipTest : SignedInScreenTest() {
    private fun idleUntil(done: () -> Boolean) = signedIn.awaitBackend { compose.waitForIdle(); done() }

    /** Ann's Gold membership ($9 a month) and her profile as the app loads it; opens her memberships. */
    private fun openAnnsMemberships(): StubBackend.Account {
        val backend = signedIn.backend
        val ann = backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        backend.memberships += mutableMapOf("id" to 1, "ownerId" to ann.id, "title" to "Gold", "description" to "Weekly videos",
            "image" to null, "price" to mapOf("amount" to 9, "currency" to "USD"), "benefits" to listOf(mapOf("id" to 1, "name" to "Chat")), "tiers" to null)
        val user = runBlocking { signedIn.component.membershipService().getUser(ann.id, null) } as NetworkResult.Success<UserResponse>
        compose.runOnUiThread { compose.activity.globalRouter.router.newRootScreen(Screen.ScreenUtils.replaceScreen(UserMembershipsScreen(user.value))) }
        assertTrue(idleUntil { runCatching { compose.onNodeWithText("Gold").assertExists() }.isSuccess })
        return ann
    }

    @Test
    fun aFanBuysAMembershipFromTheBalance() {
        signedIn.account.balance = 20f
        val ann = openAnnsMemberships()
        compose.onNodeWithText("Select membership tier").assertExists()
        compose.onNodeWithText("Buy membership").performScrollTo().performClick()
        assertTrue(idleUntil { runCatching { compose.onNodeWithText("Buy membership for $9").assertExists() }.isSuccess })
        compose.onNodeWithText("Buy membership for $9").performClick()

        val backend = signedIn.backend
        // After the buy the app follows the creator (MembershipLoader), then shows its get-started sheet.
        assertTrue(idleUntil { ann.id in signedIn.account.following })
        assertEquals("active", backend.membershipSubscriptions.single()["status"])
        assertEquals(11f, signedIn.account.balance)
        assertEquals(9f, ann.withdrawable)
    }

    @Test
    fun aFanWithoutEnoughBalanceIsSentToTopUp() {
        signedIn.account.balance = 5f
        openAnnsMemberships()
        compose.onNodeWithText("Buy membership").performScrollTo().performClick()
        assertTrue(idleUntil { runCatching { compose.onNodeWithText("Buy membership for $9").assertExists() }.isSuccess })
        compose.onNodeWithText("Buy membership for $9").performClick()

        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(signedIn.backend.membershipSubscriptions.isEmpty())
        assertEquals(5f, signedIn.account.balance)
    }
}
