package tips

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import app.prefs.SessionManager
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J14: a feature intro (the feed's content tip) shows on the Feed tab until its close icon is tapped, which is remembered. */
@RunWith(RobolectricTestRunner::class)
class TipsTest : SignedInScreenTest() {
    init {
        // Past the intro tutorial: the main tabs start.
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
    }

    private val title = "Your feed"

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theFeedTipClosesForGood() {
        compose.waitUntil(10_000) { shown(title) }

        compose.onNode(hasClickAction() and hasAnySibling(hasText(title))).performClick()
        compose.waitUntil(10_000) { !shown(title) }
        assertFalse(SessionManager(signedIn.app).prefs.getBoolean("FEED_CONTENT_TIP_VISIBILITY", true))
    }
}
