/*
 * Runs inside the signed-in activity of RequestScreenTest, where the fields and init set up an
 * incoming request from Ann before the activity starts. The test first declines it through
 * openRequest, including a recreate while the reason sheet shows. It then sends an outgoing
 * request and opens its MediaResponseFragment directly with open. Each step is checked twice, once
 * on the stub backend's request record and once on the fragment's responseItem. Both checks are
 * polled through awaitBackend, because the UI and the server answer lag behind the clicks.
 */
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
import androidx.fragment.app.FragmentManager
import app.auth.bridge.BottomTab
import app.prefs.SessionManager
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
import tips.Tip

/**
 * J44: the receiver opens a request (My Connections -> the sender -> the request) and declines it with a reason; the
 * sender cancels one on the request screen; each after its dialog.
 */
@RunWith(RobolectricTestRunner::class)
class DeclineCancelRequestTest : RequestScreenTest() {
    // Set before MainActivity starts (it loads My Connections at once); the tab's first-visit tip has been seen.
    private val ann = signedIn.backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
    /**
     * Kept as a field so the test can read its rejected, rejectReason and canceled flags after the
     * UI acts.
     */
    private val incoming = signedIn.backend.connections.send(ann, signedIn.account, "video", 5f).apply { message = "A question" }
    init {
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true)
            .putStringSet("ShownTips", setOf(Tip.MyConnectionsTip.tipKey)).commit()
    }

    /**
     * Navigates to a MediaResponseFragment for requestId and returns a lookup that finds the
     * fragment in the container again on every call, so callers always get the current instance.
     * It returns only once the fragment's responseItem carries that id.
     */
    private fun open(requestId: Int): () -> MediaResponseFragment {
        val activity = compose.activity
        val request = object : ScreenFactory {
            // The fragment is created by class name through the FragmentFactory, with the id
            // stored under the requestDataTag argument key.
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
        val activity = compose.activity
        val tabScreen = openRequest("Ann", "A question")
        compose.onNodeWithText("Decline").performClick()
        // The reason sheet: its text field and its own Decline button.
        val inSheet = hasAnyAncestor(hasAnyDescendant(hasText("Say why you decline")))
        // Turned while it shows, the sheet closes and the request shows again; Decline opens it anew.
        compose.waitUntil(10_000) { compose.onAllNodes(inSheet).fetchSemanticsNodes().isNotEmpty() }
        // Recreating rebuilds the activity and its fragments, so the screen is found again through
        // tabScreen rather than kept in a variable.
        compose.activityRule.scenario.recreate()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); tabScreen()?.responseItem != null })
        compose.onNode(inSheet).assertDoesNotExist()
        compose.onNodeWithText("Decline").performClick()
        compose.onNode(hasSetTextAction() and inSheet).performTextInput("Too busy")
        compose.onNode(hasText("Decline") and inSheet).performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); incoming.rejected })
        assertEquals("Too busy", incoming.rejectReason)
        // The decline must also show on the screen: the status becomes Rejected and the Decline
        // button goes away.
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); tabScreen()!!.responseItem?.status == RequestOrder.Status.Rejected })
        compose.onNodeWithText("Decline").assertDoesNotExist()

        val outgoing = backend.connections.send(signedIn.account, ann, "text", 5f).apply { message = "My question" }
        val screen = open(outgoing.id)
        compose.onNodeWithText("Cancel request").performClick()
        compose.onNode(hasClickAction() and hasText("Cancel", substring = true) and hasAnyAncestor(hasAnyDescendant(hasText("Cancel this request?")))).performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); outgoing.canceled })
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); screen().responseItem?.status == RequestOrder.Status.Canceled })
        // Each action changed only its own request.
        assertTrue(!incoming.canceled && !outgoing.rejected)
    }
}
