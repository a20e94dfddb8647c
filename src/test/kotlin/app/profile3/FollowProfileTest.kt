package app.profile3

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import app.navigation.Screen
import app.prefs.SessionManager
import app.profile.UserProfileScreen
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest
import tips.CreatorProfileTip

/** J33: another user's profile (opened as a user link opens it) follows and unfollows that user from its header's button. */
@RunWith(RobolectricTestRunner::class)
class FollowProfileTest : SignedInScreenTest() {
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theHeaderButtonFollowsAndUnfollows() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        // The first visit's tip lies over the header until tapped: this user has seen it.
        SessionManager(signedIn.app).prefs.edit().putStringSet("ShownTips", setOf(CreatorProfileTip.tipKey)).commit()
        compose.runOnUiThread {
            compose.activity.globalRouter.router.navigateTo(Screen.ScreenUtils.replaceScreen(UserProfileScreen(ann.id)))
        }
        compose.waitUntil(10_000) { shown("Ann Lee") && shown("Follow") }

        compose.onNode(hasText("Follow")).performClick()
        assertTrue(signedIn.awaitBackend { ann.id in signedIn.account.following })
        compose.waitUntil(10_000) { shown("Following") }

        compose.onNode(hasText("Following")).performClick()
        assertTrue(signedIn.awaitBackend { ann.id !in signedIn.account.following })
        compose.waitUntil(10_000) { shown("Follow") }
    }
}
