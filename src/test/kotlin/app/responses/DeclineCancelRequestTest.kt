package app.responses

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentFactory
import app.model.request.RequestOrder
import app.navigation.Screen
import app.navigation.ScreenFactory
import com.quasavik.androidapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J44: on the request screen the receiver declines a request with a reason, and the sender cancels one, each after its dialog. */
@RunWith(RobolectricTestRunner::class)
class DeclineCancelRequestTest : SignedInScreenTest() {
    private fun open(requestId: Int): () -> MediaResponseFragment {
        val activity = compose.activity
        val request = object : ScreenFactory {
            override fun create(argument: FragmentFactory) = argument.instantiate(javaClass.classLoader!!, "app.responses.MediaResponseFragment")
                .apply { arguments = bundleOf("requestDataTag" to requestId) }
        }
        compose.runOnUiThread { activity.globalRouter.router.navigateTo(Screen.create(request)) }
        val screen = { compose.waitForIdle(); activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as MediaResponseFragment }
        assertTrue(signedIn.awaitBackend { screen().responseItem?.requestId == requestId })
        return screen
    }

    @Test
    fun requestIsDeclinedAndCancelled() {
        val backend = signedIn.backend
        val ann = backend.addAccount("ann@example.com", "secret-2")
        val incoming = backend.connections.send(ann, signedIn.account, "text", 5f).apply { message = "A question" }
        var screen = open(incoming.id)
        compose.onNodeWithText("Decline").performClick()
        // The reason sheet: its text field and its own Decline button.
        val inSheet = hasAnyAncestor(hasAnyDescendant(hasText("Say why you decline")))
        compose.onNode(hasSetTextAction() and inSheet).performTextInput("Too busy")
        compose.onNode(hasText("Decline") and inSheet).performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); incoming.rejected })
        assertEquals("Too busy", incoming.rejectReason)
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); screen().responseItem?.status == RequestOrder.Status.Rejected })
        compose.onNodeWithText("Decline").assertDoesNotExist()

        val outgoing = backend.connections.send(signedIn.account, ann, "text", 5f).apply { message = "My question" }
        screen = open(outgoing.id)
        compose.onNodeWithText("Cancel request").performClick()
        compose.onNode(hasClickAction() and hasText("Cancel", substring = true) and hasAnyAncestor(hasAnyDescendant(hasText("Cancel this request?")))).performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); outgoing.canceled })
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); screen().responseItem?.status == RequestOrder.Status.Canceled })
        assertTrue(!incoming.canceled && !outgoing.rejected)
    }
}
