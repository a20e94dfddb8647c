package app.ui.presentation

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.auth.bridge.BottomNavigationFragment
import app.auth.bridge.BottomTab
import app.discover.CategoriesFragment
import app.prefs.SessionManager
import com.quasavik.androidapp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J20: the Discover home's leaderboard banner opens the top rewards presentation; "Got it" marks it seen and goes back. */
@RunWith(RobolectricTestRunner::class)
class TopContentPresentationTest : SignedInScreenTest() {
    init {
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
    }

    private fun shows(text: String): Boolean {
        compose.waitForIdle()
        return compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private inline fun <reified T : Fragment> shown(): Boolean =
        all(compose.activity.supportFragmentManager).any { it is T && it.isAdded && !it.isHidden && it.isResumed }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun theBannerOpensThePresentationWhoseGotItIsRemembered() {
        compose.runOnUiThread {
            val bar = compose.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as BottomNavigationFragment
            bar.binding.bottomNavigation.selectedItemId = BottomTab.Discover.tabId
        }
        val banner = compose.activity.getString(R.string.leaderboard)
        assertTrue(signedIn.awaitBackend { shows(banner) })
        compose.onAllNodesWithText(banner)[0].performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); shown<TopContentFragment>() })
        compose.onAllNodesWithText(compose.activity.getString(R.string.got_it_2))[0].performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); !shown<TopContentFragment>() && shown<CategoriesFragment>() })
        assertTrue(SessionManager(signedIn.app).prefs.getBoolean("TOP_CONTENT_PRESENTATION_SHOW", false))
    }
}
