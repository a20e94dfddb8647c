package app.profile3

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import app.auth.bridge.BottomNavigationFragment
import app.auth.bridge.BottomTab
import app.navigation.Screen
import app.prefs.SessionManager
import app.profile.UserProfileScreen
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import testing.SignedInScreenTest
import tips.CreatorProfileTip

/** J32: the own profile tab (named in its header) and another user's profile show the user's stats, the wall's tabs and the user's posts; the own post hidden from its menu leaves the own wall (J27), whose empty state leads to Discover, and made public from Hidden content it leaves that list. */
@RunWith(RobolectricTestRunner::class)
// A tall phone: the posts come below the profile's header block (avatar, actions, wallet, stats).
@Config(qualifiers = "w360dp-h800dp")
class ProfileWallTest : SignedInScreenTest() {
    private val ann = signedIn.backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
    private val config = FirebaseRemoteConfig.getInstance().published

    init {
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true)
            // The first visit's tip lies over another user's profile until tapped: this user has seen it.
            .putStringSet("ShownTips", setOf(CreatorProfileTip.tipKey)).commit()
        signedIn.account.name = "Fay"; signedIn.account.lastName = "Fan"
        signedIn.backend.addPost(signedIn.account, "My first post")
        signedIn.backend.addPost(ann, "Ann's first post")
        signedIn.backend.addPost(ann, "Ann's second post")
        signedIn.backend.follow(ann, signedIn.account, true)
        // N7: the console switches other users' profile NFT tab off; the own profile's stays on (its own flag).
        config["disabledNftTabs"] = """{"disabledNftTabs":["UserProfileNftTab"]}"""
    }

    @After
    fun restoreConfig() { config["disabledNftTabs"] = """{"disabledNftTabs":[]}""" }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()
    private val nftTab = hasText("NFTs") and hasAnySibling(hasText("Responses"))

    @Test
    fun ownAndOtherProfilesShowStatsTabsAndPosts() {
        lateinit var bar: BottomNavigationFragment
        compose.runOnUiThread {
            bar = compose.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as BottomNavigationFragment
            bar.binding.bottomNavigation.selectedItemId = BottomTab.MyProfile.tabId
        }
        compose.waitUntil(10_000) { shown("My first post") && shown("Fay Fan") }
        // The tab opens the user's own profile (ProfileFragment through YourAccountScreen).
        val tab = bar.childFragmentManager.findFragmentByTag(BottomTab.MyProfile.icon.screenKey)!!
        val profile = tab.childFragmentManager.fragments.filterIsInstance<ProfileFragment>().single()
        assertEquals(OwnershipType.YOUR, profile.accountType)
        assertEquals(signedIn.account.id, profile.userId)
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText("1") and hasText("Followers")).fetchSemanticsNodes().isNotEmpty()
        }
        assert(shown("All") && shown("Posts"))
        assertTrue(compose.onAllNodes(nftTab).fetchSemanticsNodes().isNotEmpty())
        assertFalse(shown("Ann's first post"))

        compose.runOnUiThread {
            compose.activity.globalRouter.router.navigateTo(Screen.ScreenUtils.replaceScreen(UserProfileScreen(ann.id)))
        }
        compose.waitUntil(10_000) { shown("Ann's second post") }
        compose.waitUntil(10_000) {
            compose.onAllNodes(hasText("0") and hasText("Followers")).fetchSemanticsNodes().isNotEmpty()
        }
        compose.onAllNodes(hasScrollToIndexAction()).onFirst().performScrollToNode(hasText("Ann's first post"))
        assertFalse(compose.onAllNodes(nftTab).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun theOwnPostHiddenFromItsMenuLeavesTheOwnWall() {
        selectTab(BottomTab.MyProfile)
        compose.waitUntil(20_000) { shown("My first post") }
        compose.onAllNodes(hasContentDescription(compose.activity.getString(R.string.more))).onFirst().performScrollTo().performClick()
        compose.waitUntil(10_000) { shown("Make post hidden") }
        compose.onAllNodes(hasText("Make post hidden")).onFirst().performClick()
        compose.waitUntil(10_000) { signedIn.backend.posts.first().hidden }
        compose.waitUntil(10_000) { !shown("My first post") }
        // The wall left empty says so; its button (the first: the Feed tab holds one too) finds someone on Discover.
        compose.waitUntil(10_000) { shown("You have no responses yet") }
        compose.onAllNodes(hasText("Let's find someone")).onFirst().performClick()
        val bar = compose.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as BottomNavigationFragment
        compose.waitUntil(10_000) { bar.binding.bottomNavigation.selectedItemId == BottomTab.Discover.tabId }
        // Back on the profile, the post is under Hidden content; made public there, it leaves that list at once: the
        // visit's second change reloads the wall too.
        selectTab(BottomTab.MyProfile)
        compose.onNode(hasText("Public content")).performClick()
        compose.waitUntil(10_000) { shown("Hidden content") }
        compose.onNode(hasText("Hidden content")).performClick()
        compose.waitUntil(10_000) { shown("My first post") }
        compose.onAllNodes(hasContentDescription(compose.activity.getString(R.string.more))).onFirst().performScrollTo().performClick()
        compose.waitUntil(10_000) { shown("Make post public") }
        compose.onAllNodes(hasText("Make post public")).onFirst().performClick()
        compose.waitUntil(10_000) { !signedIn.backend.posts.first().hidden }
        compose.waitUntil(10_000) { !shown("My first post") }
    }

    /** With no network linked, the own profile's notice opens the sheet that offers the owner to link one. */
    @Test
    fun theOwnProfileWithoutNetworksOffersToLinkOne() {
        selectTab(BottomTab.MyProfile)
        compose.waitUntil(20_000) { shown("No social networks linked") }
        compose.onNode(hasClickAction() and hasAnySibling(hasText("No social networks linked"))).performClick()
        compose.waitUntil(10_000) { shown("Identity can't be verified") && shown("Link social account") }
    }

    /** Left with back (My Profile's root goes to the feed, whose start closes the app) and opened again from the launcher, the own wall lists the posts again. */
    @Test
    fun theOwnWallListsThePostsWhenTheAppIsOpenedAgain() {
        selectTab(BottomTab.MyProfile)
        compose.waitUntil(20_000) { shown("My first post") }
        val activity = compose.activity
        val bar = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as BottomNavigationFragment
        compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); bar.binding.bottomNavigation.selectedItemId == BottomTab.RalteNix.tabId })
        compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(activity.isFinishing)
        compose.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.waitUntil(10_000) {
                var shows = false
                scenario.onActivity { (it.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? BottomNavigationFragment)?.run {
                    binding.bottomNavigation.selectedItemId = BottomTab.MyProfile.tabId; shows = true } }
                shows
            }
            compose.waitUntil(10_000) { shown("My first post") }
        }
    }

    /** The own profile's NFT tab (on by its flag): its type chips end in an info icon, which opens the page on how NFTs work (J30). */
    @Test
    fun theNftTabsInfoOpensItsPage() {
        selectTab(BottomTab.MyProfile)
        compose.waitUntil(20_000) { shown("My first post") }
        // The profile's NFT tab, beside its Responses: the Feed tab's own NFT tab is composed too.
        compose.onNode(nftTab).performClick()
        compose.waitUntil(10_000) { shown("Response") }
        compose.onNode(hasClickAction() and !hasText("", substring = true) and hasAnySibling(hasText("Response"))).performClick()
        assertEquals("https://vendor.example/app-how-nft-works", shadowOf(compose.activity).nextStartedActivity.dataString)
    }
}
