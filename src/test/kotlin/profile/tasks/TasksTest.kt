package profile.tasks

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasTextExactly
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.lifecycle.ViewModelProvider
import app.auth.bridge.BottomTab
import app.design.ColorPalette
import app.prefs.SessionManager
import app.result.NetworkResult
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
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

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun twoFollowsShowTheFollowRowDone() {
        // The top-up still open, the panel stays while the fan, on the Feed tab, follows two creators: its follow row then shows done.
        signedIn.account.onboarding["balanceTopUp"] = 0
        val creators = listOf("ann", "bob").map { signedIn.backend.addAccount("$it@example.com", "secret-2", it, "Lee") }
        signedIn.backend.addPost(creators[0], "Hello from Ann")
        selectTab(BottomTab.MyProfile)
        compose.waitUntil(10_000) { shown(R.string.task_follow_creators) }
        // My Profile keeps its content through the follows' counter pushes, which reload the task progress alone: a user
        // reload puts it back to its placeholder (here often too short to be drawn) and builds the task rows anew, which
        // leaves out the row just done.
        val placeholders = mutableListOf<NetworkResult<*>>()
        compose.runOnUiThread {
            ViewModelProvider(compose.activity)[ProfileViewModel::class.java].myUserLiveData.observeForever { if (it is NetworkResult.Loading) placeholders += it }
        }
        selectTab(BottomTab.RalteNix)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("For you")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasText("For you"))[0].performClick()
        // Ann's post in For you: its Follow; then Bob's profile, from a link, and its Follow.
        compose.waitUntil(10_000) { compose.onAllNodes(hasTextExactly("Follow")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasTextExactly("Follow"))[0].performClick()
        compose.waitUntil(10_000) { creators[0].id in signedIn.account.following }
        compose.runOnUiThread { compose.activity.deepLinkRouter.route(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://user?userId=${creators[1].id}"))) }
        compose.waitUntil(10_000) { compose.onAllNodes(hasTextExactly("Follow")).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodes(hasTextExactly("Follow"))[0].performClick()
        compose.waitUntil(10_000) { creators[1].id in signedIn.account.following }
        selectTab(BottomTab.MyProfile)
        // Done: the row stays, its ring gone and its icon a check on the done colour (an open task's is ColorPalette.colorBlush).
        compose.waitUntil(10_000) {
            shown(R.string.task_follow_creators) && compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.ProgressBarRangeInfo)).fetchSemanticsNodes().isEmpty()
        }
        val row = compose.onNodeWithText(compose.activity.getString(R.string.task_follow_creators)).performScrollTo().fetchSemanticsNode().boundsInWindow
        val window = compose.activity.window.decorView
        val screen = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888).also { compose.runOnUiThread { window.draw(Canvas(it)) } }
        val dp = compose.activity.resources.displayMetrics.density
        // 15 dp left of the icon's centre (the row's 9 dp padding, then the 46 dp icon box): its background, beside the icon.
        assertEquals(ColorPalette.colorSlate.toArgb(), screen.getPixel((row.left + 17 * dp).toInt(), row.center.y.toInt()))
        assertEquals(emptyList<NetworkResult<*>>(), placeholders)
    }
}
