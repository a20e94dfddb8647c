/*
 * Builds an order request between a second account and the signed-in one and seeds two unread
 * messages, one from each side. It then loads the first page from the discussion paging source.
 * The load returns a page and records the request id in viewModel.discussionSource. The test waits
 * on the backend for the incoming message to be marked read, then checks that its own message is
 * still unread.
 */
package app.viewmodel.coroutines

import androidx.paging.PagingSource
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.SignedInBackend

/** I4: loading an order's discussion marks the other side's messages read, never one's own. */
@RunWith(RobolectricTestRunner::class)
class OrderDiscussionReadTest {
    private val signedIn = SignedInBackend()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    @Test
    fun incomingMessagesAreMarkedRead() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2")
        // The second account sends the request to the signed-in account, so the signed-in user is
        // the one reading.
        val request = signedIn.backend.connections.send(ann, signedIn.account, "video", 5f)
        // getOrPut returns the backend's list for this request, so messages added here are what
        // the source loads.
        val messages = signedIn.backend.requestMessages.getOrPut(request.id) { mutableListOf() }
        messages += mutableMapOf("id" to 1, "userId" to ann.id, "text" to "Hi", "mediaIds" to emptyList<Int>(), "read" to false, "timestamp" to 1L)
        messages += mutableMapOf("id" to 2, "userId" to signedIn.account.id, "text" to "Hello", "mediaIds" to emptyList<Int>(), "read" to false, "timestamp" to 2L)
        val viewModel = signedIn.connectionsViewModel

        val source = OrderDiscussionSourceFactory(request.id, viewModel)()
        // A Refresh with a null key and a load size of 20 asks for the first page, which holds
        // both messages.
        val page = runBlocking { source.load(PagingSource.LoadParams.Refresh(null, 20, false)) }
        ShadowLooper.idleMainLooper()

        assertTrue(page is PagingSource.LoadResult.Page)
        assertEquals(request.id, viewModel.discussionSource?.first)
        // The test waits because the read mark may reach the backend after load returns.
        assertTrue(signedIn.awaitBackend { messages[0]["read"] == true })
        // The signed-in account's own message keeps read = false.
        assertEquals(false, messages[1]["read"])
    }
}
