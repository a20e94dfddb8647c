/*
 * Opens MainActivity through Robolectric's activity controller rather than a Compose rule, so the
 * main looper is idled by hand after each step. The test reaches ChatFragment through the global
 * router, waits until its three Compose views have content, then calls sendMessage directly and
 * checks the stub chat.
 */
package app.profile.screen

import app.chat.ChatResponse
import app.chat.ChatStats
import app.message.MessageToSend
import app.navigation.ScreenFactory
import app.screens.ChatNavigation
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import connections.TransactionDirection
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.SignedInBackend

/** J48: the chat screen opens from MainActivity with a user's chat, loads the user into its header, list and input, and its send puts the message into the chat. */
@RunWith(RobolectricTestRunner::class)
class ChatScreenTest {
    /**
     * Each test gets its own stub backend with a signed-in account.
     */
    private val signedIn = SignedInBackend()

    /**
     * Shuts the stub backend down after each test.
     */
    @After
    fun tearDown() = signedIn.backend.shutdown()

    /**
     * Each poll idles the main looper first, since no Compose rule advances it here.
     */
    private fun idleUntil(done: () -> Boolean) = signedIn.awaitBackend { ShadowLooper.idleMainLooper(); done() }

    @Test
    fun chatOpensWithTheUserAndSends() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2")
        val chat = signedIn.backend.addChat(signedIn.account, ann)
        val response = ChatResponse(chat.id, "Ann", ann.id, 0, ChatStats(unreadCount = 0, unreplyCount = 0, totalReceived = 0), null, false)
        // use closes the controller when the block ends, even if an assertion fails.
        Robolectric.buildActivity(MainActivity::class.java).setup().use { controller ->
            ShadowLooper.idleMainLooper()
            val activity = controller.get()
            activity.globalRouter.router.navigateTo(ScreenFactory.create(ChatNavigation(ann.id, response, TransactionDirection.OUTGOING)))
            ShadowLooper.idleMainLooper()
            // The cast fails if the container holds any other fragment than the chat.
            val screen = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as ChatFragment
            // The input is composed once the user's data has loaded, so the header and list are
            // checked only after it.
            assertTrue(idleUntil { screen.binding.chatInput.hasComposition })
            assertTrue(screen.binding.chatHeader.hasComposition && screen.binding.chatList.hasComposition)

            var sent = false
            // The last callback sets sent, and the wait below needs it.
            screen.sendMessage(MessageToSend(chat.id, "Hi Ann", emptyList()), {}, { sent = true })
            assertTrue(idleUntil { sent })
            // single() fails unless exactly one message reached the chat.
            assertEquals("Hi Ann", chat.messages.single().text)
        }
    }
}
