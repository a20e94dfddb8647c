/*
 * Sends a MessageToSend through MessageSender with the connections view model and checks the
 * backend chat. In a chat the signed-in account belongs to, the message is stored with that
 * account as sender, its text and its media ids. In a chat between two other accounts, it is
 * refused and the chat stays empty. The send helper runs the job inside runBlocking, then idles
 * the main looper so the result LiveData holds the outcome.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.message.MessageToSend
import app.result.NetworkResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.SignedInBackend

/** J48: a message the chat screen sends (ChatFragment.sendMessage's job) reaches the other user's chat on the backend. */
@RunWith(RobolectricTestRunner::class)
class MessageSenderTest {
    private val signedIn = SignedInBackend()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    private val viewModel = signedIn.connectionsViewModel

    private fun send(message: MessageToSend): NetworkResult<*>? {
        // Starting from Loading means a Success or Failure afterwards was set by the sender.
        val state = MutableLiveData<NetworkResult<*>>(NetworkResult.Loading<Any?>(null))
        runBlocking { MessageSender(state, viewModel, message).invoke(this) }
        ShadowLooper.idleMainLooper()
        return state.value
    }

    @Test
    fun sentMessageIsStoredInTheChat() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2")
        val chat = signedIn.backend.addChat(signedIn.account, ann)

        // The list [7] is expected to come back unchanged as the stored message's mediaIds.
        val result = send(MessageToSend(chat.id, "Hi Ann", listOf(7)))

        assertTrue(result is NetworkResult.Success)
        val sent = chat.messages.single()
        // single() also proves exactly one message was stored.
        assertEquals(listOf(signedIn.account.id, "Hi Ann", listOf(7)), listOf(sent.senderId, sent.text, sent.mediaIds))
    }

    @Test
    fun messageToAChatOfOthersFails() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2")
        val bob = signedIn.backend.addAccount("bob@example.com", "secret-3")
        // Neither participant is the signed-in account, which is what makes the send fail.
        val chat = signedIn.backend.addChat(ann, bob)

        val result = send(MessageToSend(chat.id, "Hi", emptyList()))

        assertTrue(result is NetworkResult.Failure<*>)
        // No stored messages shows the refused message was not kept.
        assertEquals(0, chat.messages.size)
    }
}
