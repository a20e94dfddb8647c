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
import app.navigation.Screen
import app.screens.ResponseScreen
import com.quasavik.androidapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J45: a fan opens their open request, taps "Discuss order", reads the creator's message and answers it on the request. */
@RunWith(RobolectricTestRunner::class)
class OrderDiscussionTest : SignedInScreenTest() {
    @Test
    fun requestIsDiscussed() {
        val backend = signedIn.backend
        val ann = backend.addAccount("ann@example.com", "secret-2")
        val sent = backend.connections.send(signedIn.account, ann, "video", 5f).apply { message = "A short video, please" }
        val messages = backend.requestMessages.getOrPut(sent.id) { mutableListOf() }
        messages += mutableMapOf("id" to 1, "userId" to ann.id, "text" to "Which angle?", "mediaIds" to emptyList<Int>(), "read" to false, "timestamp" to 1L)
        val activity = compose.activity
        compose.runOnUiThread { activity.globalRouter.router.navigateTo(Screen.create(ResponseScreen(sent.id))) }
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is app.responses.MediaResponseFragment })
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
    }
}
