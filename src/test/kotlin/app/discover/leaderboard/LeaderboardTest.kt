package app.discover.leaderboard

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToIndex
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.auth.bridge.BottomTab
import app.prefs.SessionManager
import app.topcontent.TopContentPeriod
import app.ui.presentation.TopContentFragment
import com.quasavik.androidapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.Leaderboard
import stubs.StubBackend
import testing.SignedInScreenTest

/**
 * J19/J20: the Discover home's leaderboard banner opens the leaderboard (creators tab); its top content banner opens
 * the top rewards presentation, whose "Got it" is remembered and goes back.
 */
@RunWith(RobolectricTestRunner::class)
class LeaderboardTest : SignedInScreenTest() {
    init {
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
        // Four creators liked today (14, 13, 12, 11 times): three on the podium, the fourth in the rows; Ada once more
        // two days ago (15 of all time). The signed-in fan's requests got 21 likes today.
        for ((n, name) in listOf("Ada", "Bea", "Cleo", "Dora").withIndex()) {
            val creator = StubBackend.Account(signedIn.backend.accounts.size + 1, "$name@example.com", "secret-1", name)
            signedIn.backend.accounts += creator
            repeat(14 - n) { signedIn.backend.leaderboard.likes += Leaderboard.Like(creator.id, asCreator = true) }
            if (n == 0) signedIn.backend.leaderboard.likes += Leaderboard.Like(creator.id, true, System.currentTimeMillis() - 48 * 3600_000L)
        }
        repeat(21) { signedIn.backend.leaderboard.likes += Leaderboard.Like(signedIn.account.id, asCreator = false) }
    }

    private fun shows(text: String): Boolean {
        compose.waitForIdle()
        return compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private inline fun <reified T : Fragment> shown(): Boolean =
        all(compose.activity.supportFragmentManager).any { it is T && it.isAdded && !it.isHidden && it.isResumed }

    private fun all(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + all(it.childFragmentManager) }

    @Test
    fun theBannerOpensTheCreatorsLeaderboardAndItsTopRewardsInfo() {
        selectTab(BottomTab.Discover)
        val banner = compose.activity.getString(R.string.leaderboard)
        assertTrue(signedIn.awaitBackend { shows(banner) })
        compose.onAllNodesWithText(banner)[0].performClick()
        // The creators tab with its periods and the ranked creators' names: the first on the podium, the fourth in the rows.
        assertTrue(signedIn.awaitBackend { shown<LeaderboardFragment>() && shows(compose.activity.getString(R.string.top_creators_tab)) })
        assertTrue(signedIn.awaitBackend { shows("Ada") })
        // Each ranked user's likes, loaded for the row (users/{id}/statistic): Ada's on the podium, Dora's in the rows.
        assertTrue(signedIn.awaitBackend { shows("14") })
        val leaderboard = hasScrollToIndexAction() and hasAnyDescendant(hasText(compose.activity.getString(R.string.top_creators_tab)))
        compose.onNode(leaderboard).performScrollToIndex(6)
        assertTrue(shows("Dora"))
        assertTrue(signedIn.awaitBackend { shows("11") })
        compose.onNode(leaderboard).performScrollToIndex(0)

        // The leaderboard list's top content banner (the feed has a tab of that name too).
        compose.onAllNodes(hasText(compose.activity.getString(R.string.top_content)) and hasAnyAncestor(leaderboard))[0].performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); shown<TopContentFragment>() })
        compose.onAllNodesWithText(compose.activity.getString(R.string.got_it_2))[0].performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); !shown<TopContentFragment>() && shown<LeaderboardFragment>() })
        assertTrue(SessionManager(signedIn.app).prefs.getBoolean("TOP_CONTENT_PRESENTATION_SHOW", false))
    }

    /** J19 on a 360dp wide screen: the chip row offers the two periods the leaderboard pages (not the feed's month and year); each picks its period. */
    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun eachPeriodChipPicksItsPeriod() {
        selectTab(BottomTab.Discover)
        val banner = compose.activity.getString(R.string.leaderboard)
        assertTrue(signedIn.awaitBackend { shows(banner) })
        compose.onAllNodesWithText(banner)[0].performClick()
        assertTrue(signedIn.awaitBackend { shown<LeaderboardFragment>() && shows("Ada") })
        val board = all(compose.activity.supportFragmentManager).filterIsInstance<LeaderboardFragment>().single()
        for (period in listOf(TopContentPeriod.THIS_YEAR, TopContentPeriod.THIS_MONTH)) compose.onNodeWithText(compose.activity.getString(period.titleRes)).assertDoesNotExist()
        for (period in listOf(TopContentPeriod.ABSOLUTE, TopContentPeriod.DAILY)) {
            compose.onNodeWithText(compose.activity.getString(period.titleRes)).performScrollTo().performClick()
            compose.waitForIdle()
            assertEquals(period, board.viewModel.creatorsPeriod.value)
            // Ada's likes of the day, or of all time.
            assertTrue(signedIn.awaitBackend { shows(if (period == TopContentPeriod.DAILY) "14" else "15") })
        }
        // The requesters tab shows the fan's likes as a requester.
        compose.onNodeWithText(compose.activity.getString(R.string.top_requestors_tab)).performClick()
        assertTrue(signedIn.awaitBackend { shows("21") })
    }
}
