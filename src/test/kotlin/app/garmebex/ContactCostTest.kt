package app.garmebex

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import android.os.Looper
import app.navigation.ScreenFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.ContactCostTab
import testing.SignedInScreenTest

/** J57: on the contact-cost screen (the settings' link) a creator switches the chat on, types its price per message and saves it. */
@RunWith(RobolectricTestRunner::class)
class ContactCostTest : SignedInScreenTest() {
    @Test
    fun chatPriceIsSaved() {
        signedIn.account.role = "creator"
        compose.runOnUiThread { compose.activity.globalRouter.router.navigateTo(ScreenFactory.create(ContactCostTab)) }
        // The start loads the signed-in profile; the chat switch follows it once it is shown (a later answer would reset the switch).
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            (compose.activity.supportFragmentManager.fragments.lastOrNull() as? ProfileFragment)?.chatSource != null &&
                compose.onAllNodes(hasText("Private chatting")).fetchSemanticsNodes().isNotEmpty()
        }

        compose.onNode(isToggleable()).performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextReplacement("7")
        compose.onNodeWithText("Save").performClick()
        assertTrue(signedIn.awaitBackend {
            compose.waitForIdle()
            signedIn.backend.read { signedIn.account.communications.any { it["name"] == "chat" && (it["price"] as Map<*, *>)["amount"] == 7f } }
        })
    }
}
