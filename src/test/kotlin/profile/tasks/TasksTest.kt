package profile.tasks

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModelProvider
import app.auth.bridge.BottomTab
import app.navigation.ScreenFactory
import app.onboarding.Creators
import app.prefs.SessionManager
import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SignedInScreenTest

/** J13: the first-session task overview lists a fan's tasks (the server's role and counters); a task's tap takes the fan where it is done. */
@RunWith(RobolectricTestRunner::class)
class TasksTest : SignedInScreenTest() {
    init {
        // Past the intro tutorial: the main tabs start (and load the signed-in user).
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
        signedIn.account.role = "fan"
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aFanOpensTheFollowTaskFromTheOverview() {
        val activity = compose.activity
        // The main tabs load the signed-in user; the overview opens over them.
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); ViewModelProvider(activity)[ProfileViewModel::class.java].getUserProfile().value is NetworkResult.Success }
        compose.runOnUiThread { activity.globalRouter.router.navigateTo(ScreenFactory.create(Creators.TASKS)) }
        compose.waitUntil(10_000) { shown("Like a post") && shown("Follow creators") && shown("Top up your balance") }

        compose.onNodeWithText("Follow creators").performClick()
        compose.waitForIdle()
        assertEquals(BottomTab.Discover, ViewModelProvider(activity)[BottomNavigationViewModel::class.java].currentTab)
    }
}
