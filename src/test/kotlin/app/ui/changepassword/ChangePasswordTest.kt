/*
 * Runs the change-password flow on the main activity, signed in against the test backend from
 * SignedInScreenTest. The router is rooted at the settings tab, and taps lead through the security
 * screen to the change form. The form's three text fields are then filled in order: current, new
 * and repeat. The test checks three things: the button sends nothing while the repeat differs, a
 * wrong current password leaves the stored password unchanged, and the right one stores the new
 * password and returns to settings.
 */
package app.ui.changepassword

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import app.navigation.Screen
import app.security.SecurityFragment
import com.quasavik.androidapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profilesettings.ProfileSettingsFragment
import settings.SettingsTab
import testing.SignedInScreenTest

/**
 * J66/J67: a signed-in fan opens settings -> Privacy settings (the security screen) -> change password; the change
 * button waits for the repeat to match, a wrong current password shows under its field, the right one changes it.
 */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest : SignedInScreenTest() {
    @Test
    fun changesThePasswordFromTheSecurityScreen() {
        val activity = compose.activity
        // Waiting for idle first means each check sees the fragment left after pending navigation
        // has run.
        val shown = { compose.waitForIdle(); activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        compose.runOnUiThread { activity.globalRouter.router.newRootScreen(Screen.ScreenUtils.replaceScreen(SettingsTab)) }
        assertTrue(shown() is ProfileSettingsFragment)
        compose.onNodeWithText(activity.getString(R.string.settings_privacy_settings)).performScrollTo().performClick()
        assertTrue(shown() is SecurityFragment)
        val change = activity.getString(R.string.change_title)
        compose.onNodeWithText(change).performClick()
        assertTrue(shown() is ChangePasswordFragment)

        val fields = compose.onAllNodes(hasSetTextAction())
        // Requiring a click action as well as the text means a node that only shows change_title,
        // without being tappable, does not match.
        val button = hasText(change) and hasClickAction()
        // Fields are found by their set-text action, so indexes follow on-screen order: 0 current,
        // 1 new, 2 repeat.
        fields[0].performTextReplacement("wrong-one")
        fields[1].performTextReplacement("secret-2")
        fields[2].performTextReplacement("secret-3")
        // Inactive (dimmed) until the repeat matches: a tap sends nothing, so no wrong-password answer shows.
        compose.onNode(button).performClick()
        compose.waitForIdle()
        // fetchSemanticsNodes returns an empty list when nothing matches, so an absent message is
        // checked without the lookup failing.
        assertTrue(compose.onAllNodes(hasText("Wrong current password")).fetchSemanticsNodes().isEmpty())
        fields[2].performTextReplacement("secret-2")
        compose.onNode(button).performClick()
        // The condition idles compose on each try, so the backend's rejection can reach the screen
        // before the lookup.
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); compose.onAllNodes(hasText("Wrong current password")).fetchSemanticsNodes().isNotEmpty() })
        // The rejected attempt leaves the account at its starting password, the one typed as
        // correct further on.
        assertEquals("secret-1", signedIn.account.password)

        // The new and repeat fields still hold matching values, so only the current password has
        // to change.
        fields[0].performTextReplacement("secret-1")
        compose.onNode(button).performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); signedIn.account.password == "secret-2" })
        // On success the app leaves the change form and lands back on settings, not on the
        // security screen.
        assertTrue(signedIn.awaitBackend { shown() is ProfileSettingsFragment })
    }
}
