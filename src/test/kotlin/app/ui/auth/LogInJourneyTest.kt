package app.ui.auth

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.EditText
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasTextExactly
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.auth.bridge.BottomNavigationFragment
import app.fragment.BaseContainerFragment
import app.navigation.Screen
import app.prefs.SessionManager
import app.profile.UserProfileScreen
import app.profile3.ProfileFragment
import com.quasavik.androidapp.R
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

/**
 * J3: from the app's welcome screen, log in with email and password; the session is stored, and (N5) the sign-in's screen
 * event reaches the backend's analytics; an unconfirmed e-mail is confirmed on the way. N2: a link that started the app signed out. J33: the follow states load for the account logged in. J4: a forgotten password is
 * reset with the emailed code.
 */
@RunWith(RobolectricTestRunner::class)
class LogInJourneyTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.shutdown()

    private val session = SessionManager(ApplicationProvider.getApplicationContext())

    /** Logs the fan in from the welcome screen and waits for the stored session; [then] goes on in the signed-in app. */
    private fun logIn(link: String? = null, then: (ActivityScenario<MainActivity>) -> Unit = {}) {
        session.prefs.edit().putString("server_url", backend.start()).putBoolean("tutorial_was_shown", true).commit()
        val context = ApplicationProvider.getApplicationContext<Context>()
        ActivityScenario.launch<MainActivity>(Intent(context, MainActivity::class.java).setData(link?.let(Uri::parse))).use {
            compose.onNodeWithText("Log in", substring = true).performClick()
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("fan@example.com")
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("secret-1")
            compose.onNodeWithText("Continue", ignoreCase = true).performClick()
            // Robolectric's main-looper clock moves only when advanced: delayed work on the way to the token needs it.
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); session.getAccessToken() != null }
            then(it)
        }
    }

    @Test
    fun logInFromTheWelcomeScreen() {
        backend.addAccount("fan@example.com", "secret-1")
        logIn {
            assertEquals("Bearer " + backend.sessions.single().accessToken, session.getAccessToken())
            compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); backend.read { backend.analyticsEvents.any { "\"user\":\"login\"" in it["params"].asString } } }
        }
    }

    /** N2: a link that starts the app signed out leaves the welcome screen working; once logged in, its screen shows. */
    @Test
    fun aLinkStartingTheAppSignedOutOpensAfterLogIn() {
        backend.addAccount("fan@example.com", "secret-1")
        val ann = backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        logIn("exampleapp://user?userId=${ann.id}") { scenario ->
            var shown = false
            waitFor {
                scenario.onActivity { activity ->
                    val bar = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? BottomNavigationFragment
                    shown = ((bar?.currentTabFragment as? BaseContainerFragment<*>)?.getCurrentFragment() as? ProfileFragment)?.userId == ann.id
                }
                shown
            }
        }
    }

    /** J3: an unconfirmed e-mail's sign-in e-mails a code; the code screen takes it, confirms the e-mail and signs in. */
    @Test
    fun logInWithAnUnconfirmedEmailConfirmsItWithTheEmailedCode() {
        val fan = backend.addAccount("fan@example.com", "secret-1").apply { emailConfirmed = false }
        session.prefs.edit().putString("server_url", backend.start()).putBoolean("tutorial_was_shown", true).commit()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            compose.onNodeWithText("Log in", substring = true).performClick()
            compose.onAllNodes(hasSetTextAction())[0].performTextInput("fan@example.com")
            compose.onAllNodes(hasSetTextAction())[1].performTextInput("secret-1")
            compose.onNodeWithText("Continue", ignoreCase = true).performClick()
            var pin: EditText? = null
            waitFor { scenario.onActivity { pin = it.findViewById(R.id.smsEnterView) }; pin != null }
            pin!!.append(backend.emailCodes.getValue("fan@example.com").toString())
            waitFor { session.getAccessToken() != null }
            assertEquals(true, fan.emailConfirmed)
        }
    }

    /** J4: log-in's Forgot password? emails a code; the code screen takes it, and the new password is set with it. */
    @Test
    fun resetThePasswordWithTheEmailedCode() {
        val fan = backend.addAccount("fan@example.com", "secret-1")
        session.prefs.edit().putString("server_url", backend.start()).putBoolean("tutorial_was_shown", true).commit()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            val app = ApplicationProvider.getApplicationContext<Context>()
            compose.onNodeWithText("Log in", substring = true).performClick()
            compose.onNodeWithText(app.getString(R.string.log_in_forgot_password_title)).performSemanticsAction(SemanticsActions.OnClick)
            waitFor { compose.onAllNodes(hasText(app.getString(R.string.reset_password))).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("fan@example.com")
            compose.onNodeWithText(app.getString(R.string.reset_password)).performSemanticsAction(SemanticsActions.OnClick)
            var pin: EditText? = null
            waitFor { scenario.onActivity { pin = it.findViewById(R.id.smsEnterView) }; pin != null }
            // The code screen's back arrow returns to the email step; its button asks for a new code.
            compose.onNodeWithContentDescription("back").performSemanticsAction(SemanticsActions.OnClick)
            waitFor { compose.onAllNodes(hasText(app.getString(R.string.reset_password))).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(app.getString(R.string.reset_password)).performSemanticsAction(SemanticsActions.OnClick)
            pin = null
            waitFor { scenario.onActivity { pin = it.findViewById(R.id.smsEnterView) }; pin != null }
            pin!!.append(backend.emailCodes.getValue("fan@example.com").toString())
            // The new password and its repeat: the last two fields, once the reset step shows.
            waitFor { compose.onAllNodes(hasText(app.getString(R.string.change_title))).fetchSemanticsNodes().isNotEmpty() }
            val fields = compose.onAllNodes(hasSetTextAction())
            val count = fields.fetchSemanticsNodes().size
            fields[count - 2].performTextInput("secret-2")
            fields[count - 1].performTextInput("secret-2")
            compose.onNodeWithText(app.getString(R.string.change_title)).performSemanticsAction(SemanticsActions.OnClick)
            waitFor { fan.password == "secret-2" }
        }
    }

    private fun waitFor(condition: () -> Boolean) =
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    /** J33: the users the account follows load once it has logged in: a followed creator's header says Following. */
    @Test
    fun theFollowedUsersLoadAfterLogIn() {
        val fan = backend.addAccount("fan@example.com", "secret-1")
        val ann = backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        fan.following += ann.id
        logIn { scenario ->
            scenario.onActivity { it.globalRouter.router.navigateTo(Screen.ScreenUtils.replaceScreen(UserProfileScreen(ann.id))) }
            val following = ApplicationProvider.getApplicationContext<Context>().getString(R.string.following)
            compose.waitUntil(10_000) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
                compose.onAllNodes(hasTextExactly(following)).fetchSemanticsNodes().isNotEmpty()
            }
        }
    }
}
