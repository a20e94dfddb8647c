package app.discover

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.auth.bridge.BottomTab
import app.prefs.SessionManager
import com.quasavik.androidapp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.DiscoverCatalog
import testing.SignedInScreenTest

/**
 * J16: the Discover filters: "Add country" picks a country into them, Apply lists only the creators they match (an empty
 * result says so), the list's filter icon goes back to them, and a section's "see all" keeps them.
 */
@RunWith(RobolectricTestRunner::class)
class DiscoverFiltersTest : SignedInScreenTest() {
    init {
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
        signedIn.backend.discover.apply {
            categories[1] = "Music"; countries[7] = "Spain"; countries[8] = "France"
            creators += DiscoverCatalog.Creator(10, "Ana", "Ruiz", "ana", listOf(1), 7, mapOf("image" to 5f))
            creators += DiscoverCatalog.Creator(11, "Cleo", "Roy", "cleo", listOf(1), 8, mapOf("image" to 5f))
            creators += DiscoverCatalog.Creator(12, "Dan", "Vega", "dan", listOf(2), 7, mapOf("video" to 9f))
            sections += DiscoverCatalog.Section(100, "Singers", primary = true, categoryId = 1)
        }
    }

    private fun text(id: Int) = compose.activity.getString(id)

    private fun shows(text: String): Boolean {
        compose.waitForIdle()
        return compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private inline fun <reified T : Fragment> shown(): Boolean =
        all(compose.activity.supportFragmentManager).any { it is T && it.isAdded && !it.isHidden && it.isResumed }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    private fun await(done: () -> Boolean) = assertTrue(signedIn.awaitBackend { compose.waitForIdle(); done() })

    private fun back() = compose.onNode(hasContentDescription("back")).performClick()

    @Test
    fun appliedFiltersListTheCreatorsTheyMatch() {
        selectTab(BottomTab.Discover)
        await { shows("Show All") }
        // The home toolbar's filter icon (DiscoverSetupAction): the filters, Apply labelled while no filter is set.
        val home = all(compose.activity.supportFragmentManager).filterIsInstance<CategoriesFragment>().single()
        compose.runOnUiThread { DiscoverSetupAction(home).invoke() }
        await { shown<DiscoverFragment2>() && shows(text(R.string.apply_filters)) }
        compose.onNodeWithText(text(R.string.add_country)).performClick()
        await { shown<app.discover3.DiscoverFragment>() && shows("Spain") }
        compose.onNodeWithText("Spain").performClick()
        back()
        await { shown<DiscoverFragment2>() && shows("Spain") }

        compose.onNodeWithText(text(R.string.apply_filters)).performClick()
        await { shown<DiscoverListFragment>() && shows("Ruiz") && shows("Vega") }
        assertTrue(!shows("Roy"))
        // The list's filter icon (CategoryParamsAction) returns to the filters; none of the creators offers a chat.
        val list = all(compose.activity.supportFragmentManager).filterIsInstance<DiscoverListFragment>().single()
        compose.runOnUiThread { CategoryParamsAction(list).invoke() }
        await { shown<DiscoverFragment2>() }
        compose.onNodeWithText(text(R.string.chat)).performScrollTo().performClick()
        compose.onNodeWithText(text(R.string.apply_filters)).performClick()
        await { shown<DiscoverListFragment>() && shows("No results") }

        // Back home (the chat type unticked again): a section's "see all" lists its creators in the chosen country only.
        back()
        await { shown<DiscoverFragment2>() }
        compose.onNodeWithText(text(R.string.chat)).performScrollTo().performClick()
        back()
        await { shown<CategoriesFragment>() && shows("Show All") }
        runCatching { compose.onNode(hasScrollToIndexAction() and hasAnyDescendant(hasText("Show All"))).performScrollToNode(hasText("Singers")) }
        compose.onAllNodesWithText(text(R.string.discover_see_all))[0].performClick()
        await { shown<DiscoverListFragment>() && shows("Ruiz") }
        assertTrue(!shows("Roy"))
    }
}
