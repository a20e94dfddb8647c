package app.profile3

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasTextExactly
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

/**
 * Another user's profile, opened as a user link opens it: J33 its header's button follows and unfollows; J35 its
 * "more" icon opens the actions sheet, whose Block blocks the user on the backend and whose Report opens the reasons.
 */
@RunWith(RobolectricTestRunner::class)
class OtherProfileTest : SignedInScreenTest() {
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** The header's follow button reading [label] (the stats below also read "Following", with a count). */
    private fun button(label: String) = hasTextExactly(label)

    private fun buttonShown(label: String) = compose.onAllNodes(button(label)).fetchSemanticsNodes().isNotEmpty()

    private fun openAnnsProfile(): Int {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        // The first visit's tip lies over the header until tapped: this user has seen it.
        SessionManager(signedIn.app).prefs.edit().putStringSet("ShownTips", setOf(CreatorProfileTip.tipKey)).commit()
        compose.runOnUiThread {
            compose.activity.globalRouter.router.navigateTo(Screen.ScreenUtils.replaceScreen(UserProfileScreen(ann.id)))
        }
        compose.waitUntil(10_000) { shown("Ann Lee") && buttonShown("Follow") }
        return ann.id
    }

    private fun openAnnsActions(): Int {
        val annId = openAnnsProfile()
        // The header's clickables: back, Follow and the unlabelled "more" icon (the stats and tabs below carry text).
        compose.onNode(hasClickAction() and !hasText("", substring = true) and !hasContentDescription("back")).performClick()
        compose.waitUntil(10_000) { shown("Block") && shown("Report") && shown("Share profile") }
        return annId
    }

    @Test
    fun theHeaderButtonFollowsAndUnfollows() {
        val annId = openAnnsProfile()
        compose.onNode(button("Follow")).performClick()
        assertTrue(signedIn.awaitBackend { annId in signedIn.account.following })
        compose.waitUntil(10_000) { buttonShown("Following") }

        compose.onNode(button("Following")).performClick()
        assertTrue(signedIn.awaitBackend { annId !in signedIn.account.following })
        compose.waitUntil(10_000) { buttonShown("Follow") }
    }

    @Test
    fun theActionsSheetBlocksTheUser() {
        val annId = openAnnsActions()
        compose.onNode(hasText("Block")).performClick()
        assertTrue(signedIn.awaitBackend { annId in signedIn.account.banned })
    }

    @Test
    fun theActionsSheetOpensTheReport() {
        openAnnsActions()
        compose.onNode(hasText("Report")).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Why are you reporting", substring = true)).fetchSemanticsNodes().isNotEmpty() }
    }
}
