/*
 * Checks that a sign-in refused for this app version leads to the API-problem screen, whose action
 * opens an update, and that tapping "Try again" finishes the activity. The stub backend starts and
 * its URL is stored in preferences while the test object is built, so it is in place before the
 * compose rule launches MainActivity.
 */
package app.tech

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthNavigation
import app.navigation.Screen
import app.prefs.SessionManager
import app.ui.auth.LogInFragment
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubBackend

/** J72: a backend that no longer serves this app version answers sign-in with 504; the API-problem screen opens and its button restarts the app. */
@RunWith(RobolectricTestRunner::class)
class TechScreenTest {
    /**
     * Field initializers run before the rule starts the activity, so the saved server URL is
     * already set when MainActivity comes up.
     */
    private val backend = StubBackend().also {
        SessionManager(ApplicationProvider.getApplicationContext()).prefs.edit().putString("server_url", it.start()).commit()
    }

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Before
    fun unstickComposeMain() = testing.unstickComposeMain()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun anOutdatedAppIsShownTheUpdateProblem() {
        backend.addAccount("fan@example.com", "secret-1")
        backend.minimalAppVersion = "1.090"
        val activity = compose.activity
        val shown = { compose.waitForIdle(); activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        // Swaps the root screen for log-in directly, skipping the welcome screen.
        compose.runOnUiThread { activity.globalRouter.router.newRootScreen(Screen.ScreenUtils.replaceScreen(AuthNavigation.login)) }
        val login = shown() as LogInFragment
        login.email.value = "fan@example.com"
        login.password.value = "secret-1"
        compose.onNodeWithText("Continue").performClick()
        // Polls for up to 5 seconds in 20 ms steps, because the screen change follows the
        // backend's answer; if time runs out, the cast on the next line fails the test.
        val end = System.currentTimeMillis() + 5000
        while (shown() !is TechScreenFragment && System.currentTimeMillis() < end) Thread.sleep(20)
        val screen = shown() as TechScreenFragment
        // The cast fails unless the screen type is ApiProblem, so this also checks the kind of
        // problem shown.
        assertEquals(TechAction.OpenUpdate, (screen.getScreenType() as TechScreenType.ApiProblem).actionOnTryAgain)
        compose.onNodeWithText("Try again").performClick()
        assertTrue(activity.isFinishing)
    }
}
