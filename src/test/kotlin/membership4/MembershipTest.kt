package membership4

import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasTextExactly
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.navigation.Screen
import app.prefs.SessionManager
import app.profile.UserProfileScreen
import com.quasavik.androidapp.R
import destinations.MembershipsDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import settings.SettingsTab
import stubs.StubBackend
import testing.SignedInScreenTest
import tips.CreatorProfileTip

/** J50/J51: a fan opens a creator's memberships from her profile, sees its tier and buys it, paid from the in-app balance. */
@RunWith(RobolectricTestRunner::class)
class MembershipTest : SignedInScreenTest() {
    private fun idleUntil(done: () -> Boolean) = signedIn.awaitBackend { compose.waitForIdle(); done() }

    /** Ann's Gold membership ($9 a month). */
    private fun addAnnsGold(): StubBackend.Account {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        signedIn.backend.memberships += mutableMapOf("id" to 1, "ownerId" to ann.id, "title" to "Gold", "description" to "Weekly videos",
            "image" to null, "price" to mapOf("amount" to 9, "currency" to "USD"), "benefits" to listOf(mapOf("id" to 1, "name" to "Chat")), "tiers" to null)
        // The first visit's tip shows on her profile: this user has seen it.
        SessionManager(signedIn.app).prefs.edit().putStringSet("ShownTips", setOf(CreatorProfileTip.tipKey)).commit()
        return ann
    }

    /** J50: Ann's profile, as a user link opens it, shows her memberships' card; its [button] opens her memberships. */
    private fun openAnnsMemberships(ann: StubBackend.Account, button: Int = R.string.choose_a_membership_tier) {
        compose.runOnUiThread { compose.activity.globalRouter.router.newRootScreen(Screen.ScreenUtils.replaceScreen(UserProfileScreen(ann.id))) }
        val text = compose.activity.getString(button)
        assertTrue(shown(text))
        compose.onNodeWithText(text).performScrollTo().performClick()
        assertTrue(idleUntil { runCatching { compose.onNodeWithText("Gold").assertExists() }.isSuccess })
    }

    /** Buys Ann's Gold from her memberships' card, paid from a balance of 20. */
    private fun buyAnnsGold(): StubBackend.Account {
        signedIn.account.balance = 20f
        val ann = addAnnsGold()
        openAnnsMemberships(ann)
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
        // Her profile's card now tells a member.
        openAnnsMemberships(ann, R.string.your_membership_tiers)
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

    /**
     * J53: "supported by me", opened from the delete-account sheet (settings -> Privacy settings -> Delete account, while the fan's
     * own membership has members), lists the memberships the fan bought (not the others); a row opens the creator's profile.
     */
    @Test
    fun supportedByMeListsTheBoughtMemberships() {
        val backend = signedIn.backend
        val ann = backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        for ((id, title) in listOf(1 to "Gold", 2 to "Silver")) backend.memberships += mutableMapOf("id" to id, "ownerId" to ann.id,
            "title" to title, "description" to "", "image" to null, "price" to mapOf("amount" to 9, "currency" to "USD"), "benefits" to null, "tiers" to null)
        backend.membershipSubscriptions += mutableMapOf("membershipId" to 1, "buyerId" to signedIn.account.id, "status" to "active", "paidUntil" to System.currentTimeMillis() + 1000_000)
        // The way in the app has: the fan's own membership has a member, so deleting the account first shows the memberships.
        backend.memberships += mutableMapOf("id" to 3, "ownerId" to signedIn.account.id, "title" to "Fan club", "description" to "", "image" to null,
            "price" to mapOf("amount" to 5, "currency" to "USD"), "benefits" to null, "tiers" to null)
        backend.membershipSubscriptions += mutableMapOf("membershipId" to 3, "buyerId" to ann.id, "status" to "active", "paidUntil" to System.currentTimeMillis() + 1000_000)
        val activity = compose.activity
        compose.runOnUiThread { activity.globalRouter.router.newRootScreen(Screen.ScreenUtils.replaceScreen(SettingsTab)) }
        compose.onNodeWithText(activity.getString(R.string.settings_privacy_settings)).performScrollTo().performClick()
        compose.onNodeWithText(activity.getString(R.string.delete_account)).performClick()
        compose.onNode(hasText(activity.getString(R.string.delete_account_)) and hasClickAction()).performClick()
        assertTrue(shown(activity.getString(R.string.open_memberships)))
        compose.onNodeWithText(activity.getString(R.string.open_memberships)).performClick()
        assertTrue(shown(activity.getString(R.string.supported_by_me)))
        assertTrue(shown("Gold"))
        compose.onNodeWithText("Silver").assertDoesNotExist()
        compose.onNodeWithText("Gold").performClick()
        assertTrue(idleUntil { compose.activity.supportFragmentManager.findFragmentById(com.quasavik.androidapp.R.id.fragmentContainer) is app.profile3.ProfileFragment })
    }

    /** J50 from a follow: following a creator who has memberships offers her tiers (the thanks sheet's button opens them). */
    @Test
    fun followingACreatorOffersHerTiers() {
        val ann = addAnnsGold()
        compose.runOnUiThread { compose.activity.globalRouter.router.newRootScreen(Screen.ScreenUtils.replaceScreen(UserProfileScreen(ann.id))) }
        assertTrue(idleUntil { compose.onAllNodes(hasTextExactly("Follow")).fetchSemanticsNodes().isNotEmpty() })
        compose.onNode(hasTextExactly("Follow")).performClick()
        val view = compose.activity.getString(R.string.view_memberships_tiers)
        assertTrue(shown(view))
        compose.onNodeWithText(view).performClick()
        assertTrue(idleUntil { compose.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)?.javaClass?.name == "membership4.MembershipFragment" })
        assertTrue(shown("Gold"))
    }

    @Test
    fun aFanWithoutEnoughBalanceIsSentToTopUp() {
        signedIn.account.balance = 5f
        openAnnsMemberships(addAnnsGold())
        compose.onNodeWithText("Buy membership").performScrollTo().performClick()
        assertTrue(idleUntil { runCatching { compose.onNodeWithText("Buy membership for $9").assertExists() }.isSuccess })
        compose.onNodeWithText("Buy membership for $9").performClick()

        assertTrue(idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertTrue(signedIn.backend.membershipSubscriptions.isEmpty())
        assertEquals(5f, signedIn.account.balance)
    }
}
