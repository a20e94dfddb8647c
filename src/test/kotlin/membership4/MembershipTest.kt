package membership4

import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.navigation.Screen
import app.result.NetworkResult
import app.screens.UserMembershipsScreen
import destinations.MembershipsDestination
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

    /** Buys Ann's Gold from her memberships' card, paid from a balance of 20. */
    private fun buyAnnsGold(): StubBackend.Account {
        signedIn.account.balance = 20f
        val ann = openAnnsMemberships()
        compose.onNodeWithText("Select membership tier").assertExists()
        compose.onNodeWithText("Buy membership").performScrollTo().performClick()
        assertTrue(idleUntil { runCatching { compose.onNodeWithText("Buy membership for $9").assertExists() }.isSuccess })
        compose.onNodeWithText("Buy membership for $9").performClick()
        // After the buy the app follows the creator (MembershipLoader), then shows its get-started sheet.
        assertTrue(idleUntil { ann.id in signedIn.account.following })
        return ann
    }

    private fun shown(text: String) = idleUntil { runCatching { compose.onAllNodesWithText(text).onFirst().assertExists() }.isSuccess }

    @Test
    fun aFanBuysAMembershipFromTheBalance() {
        val ann = buyAnnsGold()
        val backend = signedIn.backend
        assertEquals("active", backend.membershipSubscriptions.single()["status"])
        assertEquals(11f, signedIn.account.balance)
        assertEquals(9f, ann.withdrawable)
    }

    /**
     * J52: the bought membership's card opens the subscription; cancelling keeps the paid month (the list shows it no longer
     * active), and the subscription, opened again from "supported by me" (J53), resumes it free inside that month.
     */
    @Test
    fun aFanCancelsAndResumesTheirMembership() {
        val ann = buyAnnsGold()
        ShadowDialog.getLatestDialog()?.dismiss()
        compose.runOnUiThread { compose.activity.globalRouter.router.exit() }
        openAnnsMemberships()
        compose.onNodeWithText("My active tiers").assertExists()
        compose.onNodeWithText("Details").performScrollTo().performClick()
        assertTrue(shown("Current tier:"))
        assertTrue(shown("Cancel membership"))
        compose.onNodeWithText("Cancel membership").performClick()
        // The sheet's own "Cancel membership" (CancelMembership) sends the unsubscribe; the screen then goes back.
        assertTrue(idleUntil { compose.onAllNodesWithText("Cancel membership").fetchSemanticsNodes().size == 2 })
        compose.onAllNodesWithText("Cancel membership")[1].performClick()
        val sub = signedIn.backend.membershipSubscriptions.single()
        assertTrue(idleUntil { sub["status"] == "cancelled" })
        // Back on her memberships, Gold is no longer active: its card offers the buy screen again.
        assertTrue(shown("Buy membership"))

        compose.runOnUiThread { compose.activity.globalRouter.router.newRootScreen(Screen.ScreenUtils.replaceScreen(MembershipsDestination(signedIn.account.id))) }
        assertTrue(shown("Gold"))
        compose.onNodeWithText("Gold").onChildren().filter(hasClickAction()).onFirst().performClick()
        assertTrue(shown("Resume for $9"))
        compose.onNodeWithText("Resume for $9").performClick()
        assertTrue(idleUntil { sub["status"] == "active" })
        assertEquals(11f, signedIn.account.balance)
        assertEquals(9f, ann.withdrawable)
    }

    /** J53: "supported by me" lists the memberships the fan bought (not the others); a row opens the creator's profile. */
    @Test
    fun supportedByMeListsTheBoughtMemberships() {
        val backend = signedIn.backend
        val ann = backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        for ((id, title) in listOf(1 to "Gold", 2 to "Silver")) backend.memberships += mutableMapOf("id" to id, "ownerId" to ann.id,
            "title" to title, "description" to "", "image" to null, "price" to mapOf("amount" to 9, "currency" to "USD"), "benefits" to null, "tiers" to null)
        backend.membershipSubscriptions += mutableMapOf("membershipId" to 1, "buyerId" to signedIn.account.id, "status" to "active", "paidUntil" to System.currentTimeMillis() + 1000_000)
        compose.runOnUiThread { compose.activity.globalRouter.router.newRootScreen(Screen.ScreenUtils.replaceScreen(MembershipsDestination(signedIn.account.id))) }
        assertTrue(shown("Supported by me"))
        assertTrue(shown("Gold"))
        compose.onNodeWithText("Silver").assertDoesNotExist()
        compose.onNodeWithText("Gold").performClick()
        assertTrue(idleUntil { compose.activity.supportFragmentManager.findFragmentById(com.quasavik.androidapp.R.id.fragmentContainer) is app.profile3.ProfileFragment })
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
