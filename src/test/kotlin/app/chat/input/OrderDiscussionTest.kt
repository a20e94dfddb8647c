package app.chat.input

import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onParent
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import app.prefs.SessionManager
import app.responses.RequestScreenTest
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tips.Tip

/** J45: a fan opens their open request (My Connections, the creator, the request), taps "Discuss order", reads the creator's message and answers it on the request; the creator's replies load into the open discussion as they come. */
@RunWith(RobolectricTestRunner::class)
class OrderDiscussionTest : RequestScreenTest() {
    // Set before MainActivity starts: its main tabs (past the tutorial) load My Connections and open the notification
    // socket; the tab's first-visit tip has been seen.
    private val backend = signedIn.backend
    private val ann = backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
    private val sent = backend.connections.send(signedIn.account, ann, "video", 5f).apply { message = "A short video, please" }
    private val messages = backend.requestMessages.getOrPut(sent.id) { mutableListOf() }
    init {
        messages += mutableMapOf("id" to 1, "userId" to ann.id, "text" to "Which angle?", "mediaIds" to emptyList<Int>(), "read" to false, "timestamp" to 1L)
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true)
            .putStringSet("ShownTips", setOf(Tip.MyConnectionsTip.tipKey)).commit()
    }

    @Test
    fun requestIsDiscussed() {
        val activity = compose.activity
        openRequest("Ann", "A short video, please")
        // The button counts the creator's unread message.
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); compose.onAllNodes(hasText("Discuss order (1)")).fetchSemanticsNodes().isNotEmpty() })
        compose.onNodeWithText("Discuss order (1)").performClick()

        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); messages[0]["read"] == true })
        compose.onNodeWithText("Which angle?").assertExists()
        compose.onNode(hasSetTextAction()).performTextInput("From the front")
        compose.onNode(hasSetTextAction()).onParent().onChildren().filter(hasClickAction() and !hasSetTextAction()).onLast().performClick()

        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); messages.size == 2 })
        assertEquals(listOf(signedIn.account.id, "From the front"), listOf(messages[1]["userId"], messages[1]["text"]))
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); compose.onAllNodes(hasText("From the front") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() })

        // Ann answers twice while the discussion is open: each reply loads into the open list as the server pushes it (the
        // list's load marks it read) (N4).
        assertTrue(signedIn.awaitBackend { ViewModelProvider(activity)[ConnectionsViewModel::class.java].socketRepository.messageCache.cacheStats != null })
        for (text in listOf("Noted", "Starting now")) {
            val reply = mutableMapOf<String, Any?>("id" to messages.size + 1, "userId" to ann.id, "text" to text, "mediaIds" to emptyList<Int>(), "read" to false, "timestamp" to 2L)
            messages += reply
            backend.notifyRequestMessage(signedIn.account, sent.id)
            assertTrue(text, signedIn.awaitBackend { compose.waitForIdle(); reply["read"] == true })
        }
        // Newest at the bottom, older messages and the start header above it as far as they fit (J45).
        val header = activity.getString(R.string.order_discussion_first_system_message_subtitle)
        val tops = { listOf(header, "Which angle?", "From the front", "Noted", "Starting now")
            .map { compose.onAllNodes(hasText(it) and !hasSetTextAction()).fetchSemanticsNodes().singleOrNull()?.positionInRoot?.y } }
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); tops().let { it.last() != null && it.filterNotNull().let { y -> y.size > 2 && y == y.sorted() } } })
    }
}
