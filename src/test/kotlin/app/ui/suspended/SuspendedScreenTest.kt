package app.ui.suspended

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.navigation.Screen
import app.prefs.SessionManager
import app.screens.UnavailableScreens
import app.welcome.WelcomeFragment
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J10: the suspended-account screen; with no session stored, "Back to main page" makes the welcome screen the root. */
@RunWith(RobolectricTestRunner::class)
class SuspendedScreenTest {
    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Test
    fun signedOutBackToMainPageOpensWelcome() {
        val activity = compose.activity
        val shown = { compose.waitForIdle(); activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        compose.runOnUiThread { activity.globalRouter.router.newRootScreen(Screen.ScreenUtils.replaceScreen(UnavailableScreens.UNAVAILABLE)) }
        // FragmentInjectorImpl sets this field once the wiring is in.
        (shown() as SuspendedFragment).sessionManager = SessionManager(activity)
        compose.onNodeWithText("Back to main page").performClick()
        assertTrue(shown() is WelcomeFragment)
    }
}
