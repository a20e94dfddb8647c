package app.requests

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.auth.bridge.BottomTab
import app.prefs.SessionManager
import com.quasavik.androidapp.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest
import tips.Tip

/** J47: a connection on My Connections opens the requests with that user, all of them, and the Outgoing tab only those sent. */
@RunWith(RobolectricTestRunner::class)
class RequestsWithUserTest : SignedInScreenTest() {
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    // Set before MainActivity starts (it loads My Connections at once): a request each way between Ann and the fan, one
    // from Bob; the app opens on the bottom tabs, and the Connections tab's first-visit tip (over the list) has been seen.
    init {
        val backend = signedIn.backend
        val ann = backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        backend.connections.send(ann, signedIn.account, "video", 15f).message = "Sing me a song"
        backend.connections.send(signedIn.account, ann, "video", 10f).message = "Draw me a cat"
        backend.connections.send(backend.addAccount("bob@example.com", "secret-3", "Bob", "Ray"), signedIn.account, "video", 5f).message = "Wave"
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true)
            .putStringSet("ShownTips", setOf(Tip.MyConnectionsTip.tipKey)).commit()
    }

    @Test
    fun aConnectionListsTheRequestsWithItsUser() {
        selectTab(BottomTab.MyConnections)
        compose.waitUntil(10_000) { shown("Ann") >= 1 }

        compose.onAllNodes(hasText("Ann", substring = true))[0].performClick()
        compose.waitUntil(10_000) { shown("Sing me a song") == 1 && shown("Draw me a cat") == 1 }
        assertEquals(0, shown("Wave"))

        compose.onNodeWithText("Outgoing").performClick()
        compose.waitUntil(10_000) { shown("Draw me a cat") == 1 && shown("Sing me a song") == 0 }
    }

    /** A request declined on its screen (J44) reads so in the list on return, no longer Awaiting. */
    @Test
    fun aDeclinedRequestsRowShowsItsStatusOnReturn() {
        selectTab(BottomTab.MyConnections)
        compose.waitUntil(10_000) { shown("Ann") >= 1 }
        compose.onAllNodes(hasText("Ann", substring = true))[0].performClick()
        compose.waitUntil(10_000) { shown("Sing me a song") == 1 && shown("Awaiting") == 2 }

        compose.onNodeWithText("Sing me a song").performClick()
        compose.waitUntil(10_000) { shown("Decline") == 1 }
        compose.onNodeWithText("Decline").performClick()
        val inSheet = hasAnyAncestor(hasAnyDescendant(hasText("Say why you decline")))
        compose.onNode(hasSetTextAction() and inSheet).performTextInput("Too busy")
        compose.onNode(hasText("Decline") and inSheet).performClick()
        compose.waitUntil(10_000) { shown("Decline") == 0 }
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { shown("Sing me a song") == 1 && shown("Rejected") == 1 && shown("Awaiting") == 1 }
    }
}
