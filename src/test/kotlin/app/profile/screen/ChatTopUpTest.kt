package app.profile.screen

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import app.balance.BalanceFragment
import app.chat.ChatResponse
import app.chat.ChatStats
import app.discover3.WebLinkFragment
import app.navigation.ScreenFactory
import app.screens.ChatNavigation
import com.quasavik.androidapp.R
import connections.TransactionDirection
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import testing.SignedInScreenTest

/**
 * J49: in a chat whose messages cost more than the fan's balance, the send offers a top-up of what is missing; the
 * top-up reaches the backend, once its checkout is paid the balance covers the message, which is then sent and paid for.
 */
@RunWith(RobolectricTestRunner::class)
class ChatTopUpTest : SignedInScreenTest() {
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aLowBalanceIsToppedUpFromTheChatThenTheMessageIsSent() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2")
        val chat = signedIn.backend.addChat(signedIn.account, ann, pricePerMessage = 10)
        signedIn.account.balance = 3f
        val activity = compose.activity
        val shown = { compose.waitForIdle(); activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        // The chat as My Connections opens it: Ann is its expert, so the fan pays for each message (OUTGOING).
        val response = ChatResponse(chat.id, "Ann", ann.id, 10, ChatStats(unreadCount = 0, unreplyCount = 0, totalReceived = 0), null, false)
        val openAndSend = {
            compose.runOnUiThread { activity.globalRouter.router.navigateTo(ScreenFactory.create(ChatNavigation(ann.id, response, TransactionDirection.OUTGOING))) }
            compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextInput("Hi Ann")
            // The send button: the input's last clickable.
            compose.onAllNodes(hasClickAction() and !hasSetTextAction()).onLast().performClick()
        }
        openAndSend()

        // The top-up alert (its other button cancels); its Top up opens the top-up form with the 7 missing.
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); ShadowDialog.getLatestDialog()?.isShowing == true })
        val alert = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(activity.getString(R.string.cancel), alert.getButton(DialogInterface.BUTTON_NEGATIVE).text)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        compose.waitUntil(10_000) { shown() is BalanceFragment }
        assertEquals(7, (shown() as BalanceFragment).enteredAmount.value)
        compose.waitUntil(10_000) { shows("card") }
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(10_000) { shown() is WebLinkFragment }
        assertEquals(7, signedIn.account.topUps.single()["amount"])
        // The checkout paid on the payment provider's page.
        val checkout = (shown() as WebLinkFragment).requireArguments().getString("Link")!!
        OkHttpClient().newCall(Request.Builder().url(checkout).post(FormBody.Builder().build()).build()).execute().close()
        assertEquals(10f, signedIn.account.balance)

        openAndSend()
        compose.waitUntil(10_000) { shows("Send") }
        compose.onNodeWithText("Send").performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); chat.messages.isNotEmpty() })
        assertEquals("Hi Ann", chat.messages.single().text)
        assertEquals(0f, signedIn.account.balance)
    }

    /** A paid message is sent after its price is confirmed; with "Don't ask again" ticked there, the next one goes at once. */
    @Test
    fun thePaidSendStopsAskingOnceTold() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2")
        val chat = signedIn.backend.addChat(signedIn.account, ann, pricePerMessage = 10)
        signedIn.account.balance = 50f
        val response = ChatResponse(chat.id, "Ann", ann.id, 10, ChatStats(unreadCount = 0, unreplyCount = 0, totalReceived = 0), null, false)
        compose.runOnUiThread { compose.activity.globalRouter.router.navigateTo(ScreenFactory.create(ChatNavigation(ann.id, response, TransactionDirection.OUTGOING))) }
        val send = { text: String ->
            compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
            compose.onNode(hasSetTextAction()).performTextReplacement(text)
            compose.onAllNodes(hasClickAction() and !hasSetTextAction()).onLast().performClick()
        }
        send("Hi Ann")
        compose.waitUntil(10_000) { shows("Send") }
        compose.onNodeWithText(compose.activity.getString(R.string.dont_ask_again)).performClick()
        compose.onNodeWithText("Send").performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); chat.messages.size == 1 })
        send("Bye Ann")
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); chat.messages.size == 2 })
        assertEquals("Bye Ann", chat.messages.last().text)
    }
}
