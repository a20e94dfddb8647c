/*
 * Runs MarkMessageAsFreeCoroutine against chats built directly in the backend. A message from the
 * other participant in a chat priced at 5 becomes free. A message the signed-in account sent
 * itself is refused and stays paid. Each chat holds one message with id 1, so markFree(chat.id, 1)
 * always targets that message.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import stubs.StubBackend
import testing.SignedInBackend

/** J48 (read/free): the chat's "free" pill (ChatRequestHandler's job) marks a received paid message free on the backend. */
@RunWith(RobolectricTestRunner::class)
class MarkMessageAsFreeTest {
    private val signedIn = SignedInBackend()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    private val viewModel = signedIn.connectionsViewModel

    private fun markFree(chatId: Int, messageId: Int): NetworkResult<*>? {
        // Loading gives the LiveData a starting value, so a Success or Failure afterwards can only
        // come from the coroutine.
        val state = MutableLiveData<NetworkResult<*>>(NetworkResult.Loading<Any?>(null))
        // The coroutine is invoked with the runBlocking scope, then the main looper is idled so
        // any posted result is in state.value.
        runBlocking { MarkMessageAsFreeCoroutine(state, viewModel, chatId, messageId, null).invoke(this) }
        ShadowLooper.idleMainLooper()
        return state.value
    }

    @Test
    fun receivedMessageBecomesFree() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2")
        val chat = signedIn.backend.addChat(signedIn.account, ann, pricePerMessage = 5)
        // The sender is the other account, which is the case that may be made free.
        chat.messages += StubBackend.Chat.Message(1, ann.id, "Paid question", emptyList(), 0)

        assertTrue(markFree(chat.id, 1) is NetworkResult.Success)
        // The message's free flag on the backend is checked, not just the returned result.
        assertTrue(chat.messages.single().free)
    }

    @Test
    fun ownMessageCannotBeMadeFree() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2")
        val chat = signedIn.backend.addChat(signedIn.account, ann, pricePerMessage = 5)
        chat.messages += StubBackend.Chat.Message(1, signedIn.account.id, "My question", emptyList(), 0)

        assertTrue(markFree(chat.id, 1) is NetworkResult.Failure<*>)
        // free stays false, so the refusal left the stored message unchanged.
        assertFalse(chat.messages.single().free)
    }
}
