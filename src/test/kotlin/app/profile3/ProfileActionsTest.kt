package app.profile3

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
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

/** J35: another user's profile header's "more" icon opens the actions sheet; its Block blocks the user on the backend. */
@RunWith(RobolectricTestRunner::class)
class ProfileActionsTest : SignedInScreenTest() {
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theActionsSheetBlocksTheUser() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        SessionManager(signedIn.app).prefs.edit().putStringSet("ShownTips", setOf(CreatorProfileTip.tipKey)).commit()
        compose.runOnUiThread {
            compose.activity.globalRouter.router.navigateTo(Screen.ScreenUtils.replaceScreen(UserProfileScreen(ann.id)))
        }
        compose.waitUntil(10_000) { shown("Ann Lee") && shown("Follow") }

        // The header's clickables: back, Follow and the unlabelled "more" icon.
        compose.onNode(hasClickAction() and !hasText("Follow") and !hasContentDescription("back")).performClick()
        compose.waitUntil(10_000) { shown("Block") && shown("Report") && shown("Share profile") }
        compose.onNode(hasText("Block")).performClick()
        assertTrue(signedIn.awaitBackend { ann.id in signedIn.account.banned })
    }
}
