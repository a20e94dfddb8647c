package app.profile5

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.prefs.SessionManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J37: the blocked accounts, opened by the app's link on the running app (over My Profile), list whom the user blocked; a row's button unblocks. */
@RunWith(RobolectricTestRunner::class)
class BlockedAccountsTest : SignedInScreenTest() {
    init {
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    @Test
    fun theBlockedAreListedAndUnblocked() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        signedIn.account.banned += ann.id
        compose.runOnUiThread { compose.activity.deepLinkRouter.route(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://openTab/tab4/blocked"))) }
        compose.waitUntil(10_000) { shown("Ann Lee") == 1 }

        compose.onNodeWithText("Unblock").performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); ann.id !in signedIn.account.banned })
        // The list's events go to the analytics gateway (N5), which the gateway_url setting points at the stand-in.
        assertTrue(signedIn.awaitBackend { signedIn.backend.gatewayEvents.isNotEmpty() })
    }
}
