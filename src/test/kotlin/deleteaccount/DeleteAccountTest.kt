package deleteaccount

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.navigation.Screen
import app.welcome.WelcomeFragment
import com.quasavik.androidapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.SettingsTab
import testing.SignedInScreenTest

/**
 * J68: a signed-in fan without memberships opens settings -> Privacy settings -> Delete account (a second time, after a Cancel), deletes and confirms;
 * the backend removes the account, the app forgets the session and, after the success screen, shows the welcome screen.
 */
@RunWith(RobolectricTestRunner::class)
class DeleteAccountTest : SignedInScreenTest() {
    @Test
    fun deletesTheAccountAndSignsOut() {
        val activity = compose.activity
        // A returning user: the intro tutorial was seen, so the start screen is the welcome screen once signed out.
        activity.sessionManager.prefs.edit().putBoolean("tutorial_was_shown", true).commit()
        val shown = { compose.waitForIdle(); activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        compose.runOnUiThread { activity.globalRouter.router.newRootScreen(Screen.ScreenUtils.replaceScreen(SettingsTab)) }
        compose.onNodeWithText(activity.getString(R.string.settings_privacy_settings)).performScrollTo().performClick()
        val cancel = hasText(activity.getString(R.string.cancel)) and hasClickAction()
        val delete = hasText(activity.getString(R.string.delete)) and hasClickAction()
        // A first visit: the confirmation cancelled, then the screen.
        compose.onNodeWithText(activity.getString(R.string.delete_account)).performClick()
        compose.onNode(hasText(activity.getString(R.string.delete_account_)) and hasClickAction()).performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); compose.onAllNodes(delete).fetchSemanticsNodes().isNotEmpty() })
        compose.onAllNodes(cancel).onLast().performClick()
        compose.waitForIdle()
        compose.onNode(cancel).performClick()
        assertTrue(shown()!!.javaClass.simpleName != "DeleteAccountFragment")
        compose.onNodeWithText(activity.getString(R.string.delete_account)).performClick()
        assertEquals("DeleteAccountFragment", shown()!!.javaClass.simpleName)

        compose.onNode(hasText(activity.getString(R.string.delete_account_)) and hasClickAction()).performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); compose.onAllNodes(delete).fetchSemanticsNodes().isNotEmpty() })
        compose.onNode(delete).performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); signedIn.account !in signedIn.backend.accounts })
        assertTrue(signedIn.awaitBackend { shown()?.javaClass?.simpleName == "DeleteSuccessFragment" })
        assertNull(activity.sessionManager.getToken())

        compose.onNode(hasText(activity.getString(R.string.ok)) and hasClickAction()).performClick()
        assertTrue(shown() is WelcomeFragment)
    }
}
