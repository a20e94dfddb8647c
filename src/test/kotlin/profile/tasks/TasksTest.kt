package profile.tasks

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import app.auth.bridge.BottomTab
import app.prefs.SessionManager
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J13: the own profile shows a fan's first-session task checklist (the server's role and counters: a done task is left out); a task's tap takes the fan where it is done. */
@RunWith(RobolectricTestRunner::class)
class TasksTest : SignedInScreenTest() {
    init {
        // Past the intro tutorial: the main tabs start (and load the signed-in user).
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
        signedIn.account.role = "fan"
        // The server counts a like already: that task shows done (hidden), the others open.
        signedIn.account.onboarding["likesCount"] = 1
    }

    private fun shown(res: Int) = compose.onAllNodes(hasText(compose.activity.getString(res))).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aFanOpensTheFollowTaskFromTheOwnProfile() {
        val activity = compose.activity
        selectTab(BottomTab.MyProfile)
        compose.waitUntil(10_000) { shown(R.string.im_user) && shown(R.string.task_follow_creators) && shown(R.string.task_top_up) }
        assertFalse(shown(R.string.task_like_content))

        compose.onNodeWithText(activity.getString(R.string.task_follow_creators)).performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals(BottomTab.Discover, ViewModelProvider(activity)[BottomNavigationViewModel::class.java].currentTab)
    }
}
