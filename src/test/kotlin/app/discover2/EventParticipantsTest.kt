/*
 * Seeds the stub backend with two users and one event with two specs, each spec holding one user,
 * and then opens the Discover tab. The test waits until the home fragment's view model state holds
 * exactly that event. It hands the event to the banner's click action on the UI thread and checks
 * the participants screen. The first spec's user shows first, and switching to the second tab
 * swaps which surname is visible.
 */
package app.discover2

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.auth.bridge.BottomTab
import app.discover.CategoriesFragment
import app.discover.EventClickAction
import app.event.Event
import app.prefs.SessionManager
import app.result.NetworkResult
import com.quasavik.androidapp.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J18: the Discover home's event banner opens the event's participants, one tab per spec, each listing its users. */
@RunWith(RobolectricTestRunner::class)
class EventParticipantsTest : SignedInScreenTest() {
    init {
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
        signedIn.backend.apply {
            val ana = addAccount("ana@example.com", "secret-1", "Ana", "Ruiz")
            val bo = addAccount("bo@example.com", "secret-1", "Bo", "Lee")
            events += mapOf(
                "id" to 5, "title" to "Summer jam", "description" to "Open air", "imageUrl" to null,
                "specs" to listOf(mapOf("id" to 51, "name" to "Singers"), mapOf("id" to 52, "name" to "Dancers")),
            )
            // Spec 51 (Singers) lists only Ana and spec 52 (Dancers) lists only Bo, so each
            // surname identifies one tab.
            specUsers[51] = mutableListOf(ana.id)
            specUsers[52] = mutableListOf(bo.id)
        }
    }

    private fun shows(text: String): Boolean {
        compose.waitForIdle()
        return compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    /**
     * Only fragments that are added and not hidden count, so hidden fragments are left out of
     * every lookup below.
     */
    private fun fragments() = all(compose.activity.supportFragmentManager).filter { it.isAdded && !it.isHidden }

    @Test
    fun anEventBannerOpensItsParticipantsBySpec() {
        selectTab(BottomTab.Discover)
        // The home's banners are the backend's events; the banner's click (an image, no text) is its EventClickAction.
        var event: Event? = null
        assertTrue(signedIn.awaitBackend {
            compose.waitForIdle()
            val home = fragments().filterIsInstance<CategoriesFragment>().singleOrNull()
            // The state is read as a list, and singleOrNull gives null until it holds exactly one
            // item. Polling therefore goes on until the one seeded event has loaded.
            event = (home?.discoverViewModel?.discoverStateFlow?.value as? NetworkResult.Success)?.value?.singleOrNull() as Event?
            event != null
        })
        val home = fragments().filterIsInstance<CategoriesFragment>().single()
        compose.runOnUiThread { EventClickAction(home).invoke(event!!) }
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); fragments().any { it is DiscoverFragment } && shows("Summer jam") && shows("Ruiz") })
        // Ruiz showing without Lee means the first tab, Singers, is selected at the start.
        assertFalse(shows("Lee"))
        compose.onNodeWithText("Dancers").performClick()
        assertTrue(signedIn.awaitBackend { shows("Lee") })
        assertFalse(shows("Ruiz"))
    }
}
