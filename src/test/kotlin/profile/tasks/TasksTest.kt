package profile.tasks

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasTextExactly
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
import tips.CreatorProfileTip

/** J13: the own profile shows a fan's first-session task checklist (the server's role and counters: a done task is left out); a task's tap takes the fan where it is done, and the panel leaves once its last task is done there. */
@RunWith(RobolectricTestRunner::class)
class TasksTest : SignedInScreenTest() {
    init {
        // Past the intro tutorial: the main tabs start (and load the signed-in user).
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true)
            // Another user's profile shows its first-visit tip over it until tapped: this user has seen it.
            .putStringSet("ShownTips", setOf(CreatorProfileTip.tipKey)).commit()
        signedIn.account.role = "fan"
        // The server counts a like and a top-up already: those tasks show done (hidden), following creators open.
        signedIn.account.onboarding["likesCount"] = 1
        signedIn.account.onboarding["balanceTopUp"] = 1
    }

    private fun shown(res: Int) = compose.onAllNodes(hasText(compose.activity.getString(res))).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aFanOpensTheFollowTaskFromTheOwnProfile() {
        val activity = compose.activity
        selectTab(BottomTab.MyProfile)
        compose.waitUntil(10_000) { shown(R.string.im_user) && shown(R.string.task_follow_creators) }
        assertFalse(shown(R.string.task_like_content) || shown(R.string.task_top_up))

        compose.onNodeWithText(activity.getString(R.string.task_follow_creators)).performScrollTo().performClick()
        compose.waitForIdle()
        assertEquals(BottomTab.Discover, ViewModelProvider(activity)[BottomNavigationViewModel::class.java].currentTab)

        // There a user link opens Ann's profile, whose Follow the fan taps: back on the own profile the last open task is
        // done, so the panel has left.
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        compose.runOnUiThread { activity.deepLinkRouter.route(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://user?userId=${ann.id}"))) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasTextExactly("Follow")).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasTextExactly("Follow")).performClick()
        compose.waitUntil(10_000) { ann.id in signedIn.account.following }
        selectTab(BottomTab.MyProfile)
        compose.waitUntil(10_000) { !shown(R.string.task_follow_creators) && !shown(R.string.im_user) }
    }
}
