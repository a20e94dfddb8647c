package app.discover

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.auth.bridge.BottomTab
import app.prefs.SessionManager
import com.quasavik.androidapp.R
import discover.search.SearchFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.DiscoverCatalog
import testing.SignedInScreenTest

/** J15/J17: the Discover tab lists the backend's sections with their creators; "see all" opens the section's list, the search field the user search. */
@RunWith(RobolectricTestRunner::class)
class DiscoverHomeTest : SignedInScreenTest() {
    init {
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
        signedIn.backend.discover.apply {
            categories[1] = "Music"; categories[2] = "Sport"
            creators += DiscoverCatalog.Creator(10, "Ana", "Ruiz", "ana", listOf(1), 7, mapOf("image" to 5f), rating = 4)
            creators += DiscoverCatalog.Creator(11, "Bo", "Lee", "bo", listOf(2), 7, mapOf("video" to 9f), rating = 9)
            sections += DiscoverCatalog.Section(100, "Singers", primary = true, categoryId = 1)
        }
    }

    private fun shows(text: String): Boolean {
        compose.waitForIdle()
        return compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** Whether a fragment of type [T], not hidden, is anywhere in the activity. */
    private inline fun <reified T : Fragment> shown(): Boolean =
        all(compose.activity.supportFragmentManager).any { it is T && it.isAdded && !it.isHidden }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun openTheTab() {
        selectTab(BottomTab.Discover)
        assertTrue(signedIn.awaitBackend { shows("Show All") })
    }

    @Test
    fun theTabShowsASectionWhoseSeeAllListsItsCreators() {
        openTheTab()
        // The home's list (the one with the popular categories) scrolled down to the section (the categories then
        // leave the list, so the node is no longer found by them once scrolled).
        val list = hasScrollToIndexAction() and hasAnyDescendant(hasText("Show All"))
        runCatching { compose.onNode(list).performScrollToNode(hasText("Singers")) }
        assertTrue(shows("Singers") && shows("Ana"))
        compose.onAllNodesWithText(compose.activity.getString(R.string.discover_see_all))[0].performClick()
        assertTrue(signedIn.awaitBackend { shown<DiscoverListFragment>() && shows("Ruiz") })
        assertTrue(!shows("Lee"))
    }

    @Test
    fun theSearchFieldOpensTheSearch() {
        openTheTab()
        // The toolbar search field's action (a tap on the disabled field doesn't reach its click under the test).
        val home = all(compose.activity.supportFragmentManager).filterIsInstance<CategoriesFragment>().single()
        compose.runOnUiThread { ShowSearchAction(home).invoke() }
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); shown<SearchFragment>() })
    }
}
