package app.ui.auth

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.prefs.SessionManager
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend
import java.time.Duration

/** J3: from the app's welcome screen, log in with email and password; the session is stored, and (N5) the sign-in's screen event reaches the backend's analytics. */
@RunWith(RobolectricTestRunner::class)
class LogInJourneyTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.shutdown()

    @Test
    fun logInFromTheWelcomeScreen() {
        val session = SessionManager(ApplicationProvider.getApplicationContext())
        session.prefs.edit().putString("server_url", backend.start()).putBoolean("tutorial_was_shown", true).commit()
        backend.addAccount("fan@example.com", "secret-1")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText("Log in", substring = true).performClick()
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("fan@example.com")
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("secret-1")
            compose.onNodeWithText("Continue", ignoreCase = true).performClick()
            // Robolectric's main-looper clock moves only when advanced: delayed work on the way to the token needs it.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); session.getAccessToken() != null }
            assertEquals("Bearer " + backend.sessions.single().accessToken, session.getAccessToken())
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); backend.analyticsEvents.any { "\"user\":\"login\"" in it["params"].asString } }
        }
    }
}
