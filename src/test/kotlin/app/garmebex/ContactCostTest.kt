package app.garmebex

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.navigation.ScreenFactory
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.ContactCostTab
import testing.SignedInScreenTest

/** J57: on the contact-cost screen (the settings' link) a creator switches the chat on, types its price per message and saves it. */
@RunWith(RobolectricTestRunner::class)
class ContactCostTest : SignedInScreenTest() {
    @Test
    fun chatPriceIsSaved() {
        signedIn.account.role = "creator"
        // The main tabs load the signed-in profile on start; the test opens the screen through the router, so it loads it as they do.
        compose.runOnUiThread { ViewModelProvider(compose.activity)[ProfileViewModel::class.java].refreshMyUserProfile {} }
        compose.runOnUiThread { compose.activity.globalRouter.router.navigateTo(ScreenFactory.create(ContactCostTab)) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Private chatting")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNode(isToggleable()).performClick()
        compose.onNode(hasSetTextAction()).performTextReplacement("7")
        compose.onNodeWithText("Save").performClick()
        assertTrue(signedIn.awaitBackend {
            compose.waitForIdle()
            signedIn.account.communications.any { it["name"] == "chat" && (it["price"] as Map<*, *>)["amount"] == 7f }
        })
    }
}
