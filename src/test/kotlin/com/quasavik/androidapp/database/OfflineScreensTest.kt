/*
 * Runs the signed-in app's Discover and My Connections tabs against the backend. Each test waits
 * until its tab has loaded and cached its data, shuts the backend down, then checks that the data
 * still appears. The init block marks the tutorial as seen and seeds the backend with a category,
 * a creator in it, a primary section and one incoming connection. Discover is reloaded in place
 * through its view model, while My Connections is checked on a second MainActivity started after
 * shutdown. Checks are polled through awaitBackend because loading and caching finish
 * asynchronously.
 */
package com.quasavik.androidapp.database

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performScrollToNode
import androidx.lifecycle.ViewModelProvider
import app.auth.bridge.BottomNavigationFragment
import app.auth.bridge.BottomTab
import app.prefs.SessionManager
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.DiscoverCatalog
import testing.SignedInScreenTest

/** N9: Discover and My Connections, once loaded, show what they cached when the server is down. */
@RunWith(RobolectricTestRunner::class)
class OfflineScreensTest : SignedInScreenTest() {
    init {
        // Saved before the activity starts, so no tutorial screen covers the tabs.
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
        signedIn.backend.discover.apply {
            categories[1] = "Music"
            // A creator in category 1 with a chat price of 5, which matches the card text the
            // Discover test expects.
            creators += DiscoverCatalog.Creator(10, "Oskar", "Lind", "oskarlind", listOf(1), 7, mapOf("chat" to 5f), rating = 4)
            sections += DiscoverCatalog.Section(100, "Singers", primary = true, categoryId = 1)
        }
        // A new account sends the signed-in account a video request, which gives My Connections
        // its single entry.
        signedIn.backend.connections.send(signedIn.backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee"), signedIn.account, "video", 15f)
    }

    /** Whether [text] is in the tab's list, scrolled to it. */
    private fun listShows(text: String): Boolean {
        // Picks the scrollable list that contains the tip title, so the right one of several
        // scrollable nodes is scrolled.
        val list = hasScrollToIndexAction() and hasAnyDescendant(hasText(compose.activity.getString(R.string.discover_content_tip_title)))
        // Scrolling fails while the list or the item is not there yet; runCatching swallows that,
        // the text check then returns false, and the caller polls again.
        runCatching { compose.onNode(list).performScrollToNode(hasText(text, substring = true)) }
        return shows(text)
    }

    private fun shows(text: String): Boolean {
        compose.waitForIdle()
        return compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun discoverShowsItsCachedCreators() {
        selectTab(BottomTab.Discover)
        // A nonzero DiscoverCacheUpdateTimeTag shows the data was written to the cache before the
        // backend is shut down.
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); SessionManager(signedIn.app).prefs.getLong("DiscoverCacheUpdateTimeTag", 0L) != 0L })
        signedIn.backend.shutdown()

        // Forces a reload with the server unreachable, so whatever appears must come from the
        // cache.
        compose.runOnUiThread { ViewModelProvider(compose.activity)[DiscoverViewModel::class.java].loadDiscoverData() }
        // The section's card, with the creator's name, category and (chat-only) price as cached.
        val card = hasText("Oskar Lind") and hasText("Music") and hasText(compose.activity.getString(R.string.cost_from, 5))
        assertTrue(signedIn.awaitBackend { listShows("Singers") && compose.onAllNodes(card).fetchSemanticsNodes().isNotEmpty() })
    }

    @Test
    fun myConnectionsShowsItsCachedConnectionsOnTheNextStart() {
        selectTab(BottomTab.MyConnections)
        val cache = signedIn.component.localRepositoryProvider.get().cacheStats
        // Loaded and cached with the stats the socket sent.
        assertTrue(signedIn.awaitBackend { shows("Ann Lee") && cache.oldCacheStats != null })
        signedIn.backend.shutdown()

        // The app starts again with the server down: the tab's list comes from the cache.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val viewModel = ViewModelProvider(activity)[ConnectionsViewModel::class.java]
            // Waits until the bottom navigation is the shown fragment before the cast below and
            // the tab switch.
            signedIn.awaitBackend { ShadowLooper.idleMainLooper(); activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is BottomNavigationFragment }
            (activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as BottomNavigationFragment)
                .binding.bottomNavigation.selectedItemId = BottomTab.MyConnections.tabId
            // A count of 1 matches the single connection seeded in init, now read with the backend
            // gone.
            assertTrue(signedIn.awaitBackend { ShadowLooper.idleMainLooper(); viewModel.totalConnectionsCount.value == 1 })
        }
    }
}
