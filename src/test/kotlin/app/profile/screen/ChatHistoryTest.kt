/*
 * Seeds a two-message chat and opens it from a ChatNavigation. The test then checks that Ann's
 * earlier message is listed and that only her message is marked read on the backend.
 */
package app.profile.screen

import androidx.compose.ui.test.hasText
import app.chat.ChatResponse
import app.chat.ChatStats
import app.navigation.ScreenFactory
import app.screens.ChatNavigation
import connections.TransactionDirection
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubBackend
import testing.SignedInScreenTest

/** I4 (ChatSourceFactory, ChatMessagesReadMarker): an opened chat lists its earlier messages and marks the other side's read. */
@RunWith(RobolectricTestRunner::class)
class ChatHistoryTest : SignedInScreenTest() {
    @Test
    fun listsEarlierMessagesAndReadsTheOtherSides() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2")
        val chat = signedIn.backend.addChat(signedIn.account, ann)
        // Ann's message comes first; the signed-in user's reply follows.
        chat.messages += StubBackend.Chat.Message(1, ann.id, "Hi, how are you?", emptyList(), 0)
        chat.messages += StubBackend.Chat.Message(2, signedIn.account.id, "Fine, thanks", emptyList(), 0)
        // unreadCount 1 matches Ann's single unread message.
        val response = ChatResponse(chat.id, "Ann", ann.id, 0, ChatStats(unreadCount = 1, unreplyCount = 0, totalReceived = 1), null, false)
        compose.runOnUiThread {
            compose.activity.globalRouter.router.navigateTo(ScreenFactory.create(ChatNavigation(ann.id, response, TransactionDirection.OUTGOING)))
        }
        // awaitBackend polls this check, letting Compose go idle on each try.
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); compose.onAllNodes(hasText("Hi, how are you?")).fetchSemanticsNodes().isNotEmpty() })
        assertTrue(signedIn.awaitBackend { chat.messages[0].read })
        // The user's own message stays unread: only the other side's is marked.
        assertFalse(chat.messages[1].read)
    }
}
