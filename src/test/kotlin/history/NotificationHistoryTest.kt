/*
 * Checks that a follow recorded in the stub backend shows up on the notifications screen. The test
 * adds an account that follows the signed-in one, opens settings as the root screen and taps the
 * Notifications row. It then waits for the follower's full name and the follow message.
 */
package history

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.hasText
import app.navigation.Screen
import com.quasavik.androidapp.R
import notifications.NotificationsFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.SettingsTab
import testing.SignedInScreenTest

/** J69: a signed-in fan opens settings -> Notifications and sees the follow the backend recorded for them. */
@RunWith(RobolectricTestRunner::class)
class NotificationHistoryTest : SignedInScreenTest() {
    @Test
    fun listsANewFollower() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        // With on = true, the backend records the new account following the signed-in one.
        signedIn.backend.follow(ann, signedIn.account, on = true)
        val activity = compose.activity
        compose.runOnUiThread { activity.globalRouter.router.newRootScreen(Screen.ScreenUtils.replaceScreen(SettingsTab)) }
        compose.onNodeWithText(activity.getString(R.string.settings_notifications)).performScrollTo().performClick()
        compose.waitForIdle()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is NotificationsFragment)
        // The list loads asynchronously: awaitBackend retries the check, idling Compose each time,
        // until the name appears.
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); compose.onAllNodes(hasText("Ann Lee")).fetchSemanticsNodes().isNotEmpty() })
        compose.onNodeWithText("Started following you").assertExists()
    }
}
