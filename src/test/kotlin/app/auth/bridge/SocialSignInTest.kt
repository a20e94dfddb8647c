package app.auth.bridge

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.config2.NavigationScreen
import app.prefs.SessionManager
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend
import java.time.Duration

/**
 * J5: from the sign-up sheet, sign in with Facebook: the network's page (played by the backend) sends the app a code, which signs the fan in;
 * or with Google: Google's sign-in screen (played by the test) answers with the account, whose token signs it in.
 */
@RunWith(RobolectricTestRunner::class)
class SocialSignInTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val backend = StubBackend()

    @After
    fun tearDown() = backend.shutdown()

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))

    @Test
    fun signInWithFacebookFromTheWelcomeSheet() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val session = SessionManager(context)
        session.prefs.edit().putString("server_url", backend.start()).putBoolean("tutorial_was_shown", true).commit()
        val fan = backend.addAccount("fan@example.com", "secret-1")
        val ann = backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        var page: Intent? = null
        // N2: the app starts signed out with a link to Ann's profile, which waits for the sign-in. The scenario is left open: it
        // knows its activity by the intent, so a link back that replaced it would keep its close waiting instead of failing.
        ActivityScenario.launch<MainActivity>(Intent(context, MainActivity::class.java).setData(Uri.parse("exampleapp://user?userId=${ann.id}"))).let { scenario ->
            // Signed out, the main tabs show the sign-up sheet (BottomNavigationFragment).
            scenario.onActivity { it.globalRouter.router.newRootScreen(NavigationScreen.BottomNavigation.destination) }
            compose.waitUntil(10_000) { idle(); compose.onAllNodes(hasText("or just use")).fetchSemanticsNodes().isNotEmpty() }
            // The sheet's network icons (Facebook first, then Google) are its clickables without text.
            compose.onAllNodes(hasClickAction() and !hasText("", substring = true) and hasAnyAncestor(hasAnyDescendant(hasText("or just use"))))[0]
                .performClick()
            compose.waitUntil(10_000) { idle(); page = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity; page != null }
            assertEquals(Intent.ACTION_VIEW, page!!.action)
            // The browser: the fan signs in at the network, which sends them back to the running app (launchMode singleTask).
            val signedIn = page!!.data!!.buildUpon().appendQueryParameter("email", "fan@example.com").build().toString()
            val back = OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(signedIn).build()).execute()
                .use { it.header("Location")!! }
            scenario.onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse(back))) }
            compose.waitUntil(10_000) { idle(); session.getAccessToken() != null }
            assertEquals("Bearer " + backend.sessions.single().accessToken, session.getAccessToken())
            assertSame(fan, backend.sessions.single().account)
            // Signed in, the waiting link opens Ann's profile.
            compose.waitUntil(10_000) { idle(); compose.onAllNodes(hasText("Ann Lee")).fetchSemanticsNodes().isNotEmpty() }
        }
    }

    @Test
    fun signInWithGoogleFromTheWelcomeSheet() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val session = SessionManager(context)
        session.prefs.edit().putString("server_url", backend.start()).putBoolean("tutorial_was_shown", true).commit()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            scenario.onActivity { it.globalRouter.router.newRootScreen(NavigationScreen.BottomNavigation.destination) }
            compose.waitUntil(10_000) { idle(); compose.onAllNodes(hasText("or just use")).fetchSemanticsNodes().isNotEmpty() }
            compose.onAllNodes(hasClickAction() and !hasText("", substring = true) and hasAnyAncestor(hasAnyDescendant(hasText("or just use"))))[1]
                .performClick()
            idle()
            // Google's sign-in screen: the user picks their Google account.
            val account = GoogleSignInAccount.zaa("42", null, "gina@example.com", "Gina Lee", "Gina", "Lee", null, Long.MAX_VALUE / 1000, "gina", emptySet())
            scenario.onActivity { activity ->
                val signIn = shadowOf(activity).peekNextStartedActivityForResult().intent
                shadowOf(activity).receiveResult(signIn, Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
            }
            compose.waitUntil(10_000) { idle(); session.getAccessToken() != null }
            assertEquals("Bearer " + backend.sessions.single().accessToken, session.getAccessToken())
            assertEquals("gina@example.com", backend.sessions.single().account.email)
        }
    }
}
