/*
 * Drives the settings screen inside the real activity of a signed-in session. The init block edits
 * the stub backend's account before the activity loads it, and openSettings replaces the root
 * screen with SettingsTab. Each test then polls through awaitBackend until the UI or the session
 * shows the backend's answer.
 */
package app.profile6

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.navigation.Screen
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.SettingsTab
import testing.SignedInScreenTest

/** The settings menu of a creator whose lowest price is $7: its contact cost row tells it; the log-out button under the rows (J9) ends the session. */
@RunWith(RobolectricTestRunner::class)
class SettingsCreatorRowsTest : SignedInScreenTest() {
    init {
        signedIn.account.role = "expert"
        // One enabled chat communication priced at 7 USD; as the only entry, it makes $7 the
        // lowest price the row can show.
        signedIn.account.communications += mapOf("name" to "chat", "price" to mapOf("amount" to 7, "currency" to "USD"), "isEnable" to true)
    }

    private fun openSettings() =
        compose.runOnUiThread { compose.activity.globalRouter.router.newRootScreen(Screen.ScreenUtils.replaceScreen(SettingsTab)) }

    @Test
    fun contactCostRowShowsTheLowestPrice() {
        openSettings()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); compose.onAllNodesWithText("From $7").fetchSemanticsNodes().isNotEmpty() })
    }

    @Test
    fun logOutButtonEndsTheSession() {
        openSettings()
        compose.onNodeWithText("Log out").performScrollTo().performClick()
        // isFinishing is polled until it turns true, and only after that is the stored token
        // expected to be null.
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); compose.activity.isFinishing })
        assertNull(compose.activity.sessionManager.getToken())
    }
}
