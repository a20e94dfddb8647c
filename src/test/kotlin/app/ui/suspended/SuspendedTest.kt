package app.ui.suspended

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.prefs.SessionManager
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SignedInScreenTest

/** J10: the app of an account the backend suspended shows the suspended screen once it loads the profile; "Back to main page" signs out and starts the app again. */
@RunWith(RobolectricTestRunner::class)
class SuspendedTest : SignedInScreenTest() {
    init {
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
        signedIn.account.suspended = true
    }

    @Test
    fun aSuspendedAccountSeesTheScreenAndItsButtonSignsOut() {
        val activity = compose.activity
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Account suspended")).fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("Back to main page").performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); activity.isFinishing })
        assertNull(activity.sessionManager.getToken())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
