package app.membership.navigation

import android.os.Looper
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.prefs.SessionManager
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SignedInScreenTest

/** J7: an account just signed up (showOnboarding) is asked for its role after sign-in, which clears the flag on the server; the screen offers both roles; the creator's is chosen on the server. */
@RunWith(RobolectricTestRunner::class)
class ChoiceWayTest : SignedInScreenTest() {
    init {
        signedIn.account.showOnboarding = true
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
    }

    private fun choiceWay() = compose.activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .flatMap { it.childFragmentManager.fragments }.filterIsInstance<ChoiceWayFragment>().firstOrNull()

    @Test
    fun aNewAccountChoosesToBeACreator() {
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); choiceWay()?.isLoading?.value == false }
        assertFalse(signedIn.account.showOnboarding)
        compose.onNodeWithText("I'm a creator").assertExists()
        compose.onNodeWithText("I'm a fan").assertExists()

        // The role job resumes on the main thread between GET users/roles and PUT users/roles/{id}: the wait runs it.
        compose.onNodeWithText("I'm a creator").performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); signedIn.account.role == "expert" })
    }
}
