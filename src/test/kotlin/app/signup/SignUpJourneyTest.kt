package app.signup

import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.prefs.SessionManager
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import com.quasavik.androidapp.ui.managers.toasts.BannerController
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend
import java.time.Duration

/** J1, J2, J8: from the welcome screen, a promo code, then sign-up with the emailed code; the set-password step's errors. */
@RunWith(RobolectricTestRunner::class)
class SignUpJourneyTest {
    @get:Rule
    val compose = createEmptyComposeRule()
    private val backend = StubBackend()
    private val app = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val session = SessionManager(app)

    @After
    fun tearDown() = backend.shutdown()

    private fun waitFor(condition: () -> Boolean) =
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    private fun waitForText(id: Int) = waitFor { compose.onAllNodes(hasText(app.getString(id), ignoreCase = true)).fetchSemanticsNodes().isNotEmpty() }

    private fun fields() = compose.onAllNodes(hasSetTextAction())

    /** The sign-up form: first name, last name and email, then Continue. */
    private fun fillSignUpForm(email: String, lastName: String = "Lee") {
        waitFor { fields().fetchSemanticsNodes().size == 3 }
        fields()[0].performTextReplacement("Ann")
        fields()[1].performTextReplacement(lastName)
        fields()[2].performTextReplacement(email)
        compose.onNodeWithText(app.getString(R.string.continue_), ignoreCase = true).performClick()
    }

    @Test
    fun promoCodeThenSignUpWithTheEmailedCode() {
        session.prefs.edit().putString("server_url", backend.start()).putBoolean("tutorial_was_shown", true).commit()
        backend.inviteCodes["SPRING"] = mutableListOf()
        ActivityScenario.launch(MainActivity::class.java).use { scenario ->
            // The header's button (the visible one of the two text-less clickables) opens the terms.
            compose.onAllNodes(hasClickAction() and !hasText("", substring = true))[1].performClick()
            assertEquals("https://company.example/app-terms", shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.dataString)
            compose.onNodeWithText(app.getString(R.string.i_have_promocode), ignoreCase = true).performClick()
            waitFor { fields().fetchSemanticsNodes().size == 1 }
            fields()[0].performTextInput("WINTER")
            compose.onNodeWithText(app.getString(R.string.continue_), ignoreCase = true).performClick()
            waitFor { compose.onAllNodes(hasText("Unknown invite code")).fetchSemanticsNodes().isNotEmpty() }
            fields()[0].performTextReplacement("SPRING")
            compose.onNodeWithText(app.getString(R.string.continue_), ignoreCase = true).performClick()
            fillSignUpForm("ann@example.com")
            waitFor { fields().fetchSemanticsNodes().size == 2 }
            fields()[0].performTextInput("secret-1")
            fields()[1].performTextInput("secret-1")
            compose.onAllNodesWithText(app.getString(R.string.sign_up_set_password_button), ignoreCase = true).onLast().performClick()
            // The code screen: a wrong code shows its error, the emailed one confirms the address and signs in.
            var pin: EditText? = null
            waitFor { scenario.onActivity { pin = it.findViewById(R.id.smsEnterView) }; pin != null }
            pin!!.append("000000")
            waitForText(R.string.incorrect_code_try_again)
            // Retyped as a user does: the wrong code deleted first.
            pin!!.text.clear()
            pin!!.append(backend.emailCodes["ann@example.com"].toString())
            waitFor { session.getAccessToken() != null }
            val ann = backend.sessions.single().account
            assertEquals("ann@example.com" to true, ann.email to ann.emailConfirmed)
            // Signed in, the main tabs apply the kept promo code.
            waitFor { backend.inviteCodes["SPRING"] == listOf(ann.id) }
        }
    }

    @Test
    fun theFormsTellWhatIsWrong() {
        session.prefs.edit().putString("server_url", backend.start()).putBoolean("tutorial_was_shown", true).commit()
        backend.addAccount("fan@example.com", "secret-1")
        ActivityScenario.launch(MainActivity::class.java).use {
            compose.onNodeWithText(app.getString(R.string.sign_up), ignoreCase = true).performClick()
            // A missing last name is refused under Last name.
            fillSignUpForm("ann@", lastName = "")
            waitFor { compose.onAllNodes(hasText("Enter your last name")).fetchSemanticsNodes().isNotEmpty() }
            fillSignUpForm("fan@example.com")
            // The server's refusal of the email shows under Email only, and in the error banner.
            val banner = { BannerController.instance?.view?.findViewById<TextView>(R.id.subTitle)?.text?.toString() }
            waitFor { compose.onAllNodes(hasText("This email is already registered")).fetchSemanticsNodes().isNotEmpty() }
            assertEquals(1, compose.onAllNodes(hasText("This email is already registered")).fetchSemanticsNodes().size)
            assertEquals("This email is already registered", banner())
            fillSignUpForm("ann@example.com")
            waitFor { fields().fetchSemanticsNodes().size == 2 }
            // The refusal that only lacks the password leads on to it with no banner.
            assertEquals("This email is already registered", banner())
            fields()[0].performTextInput("secret-1")
            fields()[1].performTextInput("secret-2")
            // Inactive, the button keeps its label; a tap tells why.
            compose.onAllNodesWithText(app.getString(R.string.sign_up_set_password_button), ignoreCase = true).onLast().performClick()
            waitForText(R.string.passwords_not_equal)
        }
    }
}
