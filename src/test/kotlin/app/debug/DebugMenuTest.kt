/*
 * Drives the debug menu end to end inside a signed-in activity. The main tabs are made the root
 * screen, the profile setup lambda runs against them, and the menu's Compose buttons are clicked.
 * The dialogs check looks for a link text that the dialogs show. The logout check waits until the
 * activity is finishing, then reads the stored token and the next started activity from
 * Robolectric's shadow.
 */
package app.debug

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.auth.bridge.BottomNavigationFragment
import app.auth.bridge.ProfileScreenSetupLambda
import app.config2.NavigationScreen
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SignedInScreenTest

/**
 * J74/J78: the welcome sheet's debug link (ProfileScreenSetupLambda) opens the debug menu; "ShowAllDialogs" shows the
 * dialogs, "ClearAllSavedDataAndLogout" forgets the session and restarts the app, which then starts signed out.
 */
@RunWith(RobolectricTestRunner::class)
class DebugMenuTest : SignedInScreenTest() {
    @Test
    fun showsDialogsThenClearsDataAndLogsOut() {
        val activity = compose.activity
        // Waits for idle before reading the container, so the router's pending fragment
        // transactions are committed first.
        val shown = { compose.waitForIdle(); activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        compose.runOnUiThread { activity.globalRouter.router.newRootScreen(NavigationScreen.BottomNavigation.destination) }
        // The cast fails the test if the root screen is not the tabs fragment.
        val tabs = shown() as BottomNavigationFragment
        compose.runOnUiThread { ProfileScreenSetupLambda(tabs)() }
        // The current tab's router opens it inside the tabs.
        compose.waitForIdle()
        // Searches two levels down: each tab is a child of the tabs fragment, and the debug menu
        // is a child of a tab.
        assertTrue(tabs.childFragmentManager.fragments.any { tab -> tab.childFragmentManager.fragments.any { it is DebugMenuFragment } })

        compose.onNodeWithText("ShowAllDialogs").performClick()
        compose.onNodeWithText("testlink.com", substring = true).assertExists()

        compose.onNodeWithText("ClearAllSavedDataAndLogout").performClick()
        // Polled, because the clear and the restart finish asynchronously; isFinishing turning
        // true marks the restart.
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); activity.isFinishing })
        assertNull(activity.sessionManager.getToken())
        // The restart is checked through the intent Robolectric recorded, whose target must be a
        // fresh MainActivity.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
