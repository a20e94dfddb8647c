package app.profile3

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasTextExactly
import androidx.compose.ui.test.performClick
import app.navigation.Screen
import app.prefs.SessionManager
import app.profile.UserProfileScreen
import com.quasavik.androidapp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest
import tips.CreatorProfileTip

/**
 * Another user's profile, opened as a user link opens it: J33 its header's button follows and unfollows (her Followers
 * count follows), also under the first visit's tip; J35 its
 * "more" icon opens the actions sheet, whose Block blocks the user on the backend and whose Report opens the reasons.
 */
@RunWith(RobolectricTestRunner::class)
class OtherProfileTest : SignedInScreenTest() {
    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    /** The header's follow button reading [label] (the stats below also read "Following", with a count). */
    private fun button(label: String) = hasTextExactly(label)

    private fun buttonShown(label: String) = compose.onAllNodes(button(label)).fetchSemanticsNodes().isNotEmpty()

    private fun openAnnsProfile(tipSeen: Boolean = true): Int {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        // The first visit's tip shows until its button hides it: this user has seen it.
        if (tipSeen) SessionManager(signedIn.app).prefs.edit().putStringSet("ShownTips", setOf(CreatorProfileTip.tipKey)).commit()
        compose.runOnUiThread {
            compose.activity.globalRouter.router.navigateTo(Screen.ScreenUtils.replaceScreen(UserProfileScreen(ann.id)))
        }
        compose.waitUntil(10_000) { shown("Ann Lee") && buttonShown("Follow") }
        return ann.id
    }

    private fun openAnnsActions(): Int {
        val annId = openAnnsProfile()
        // The header's clickables: back, Follow and the unlabelled "more" icon, above the content's (the avatar's, the socials' icon).
        val unlabelled = compose.onAllNodes(hasClickAction() and !hasText("", substring = true) and !hasContentDescription("back"))
        unlabelled[unlabelled.fetchSemanticsNodes().withIndex().minBy { it.value.positionInWindow.y }.index].performClick()
        compose.waitUntil(10_000) { shown("Block") && shown("Report") && shown("Share profile") }
        return annId
    }

    @Test
    fun theHeaderButtonFollowsAndUnfollows() {
        val annId = openAnnsProfile()
        compose.onNode(button("Follow")).performClick()
        assertTrue(signedIn.awaitBackend { annId in signedIn.account.following })
        compose.waitUntil(10_000) { buttonShown("Following") }
        // Her Followers count counts the follow.
        val followers = compose.activity.getString(R.string.followers_)
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("1") and hasText(followers)).fetchSemanticsNodes().isNotEmpty() }

        compose.onNode(button("Following")).performClick()
        assertTrue(signedIn.awaitBackend { annId !in signedIn.account.following })
        compose.waitUntil(10_000) { buttonShown("Follow") }
    }

    /** The first visit's tip shows its text; the header's Follow takes the first tap. */
    @Test
    fun theTipShowsAndTheHeaderStillWorks() {
        val annId = openAnnsProfile(tipSeen = false)
        compose.waitUntil(10_000) { shown(compose.activity.getString(R.string.creator_profile_first_title)) }
        compose.onNode(button("Follow")).performClick()
        assertTrue(signedIn.awaitBackend { annId in signedIn.account.following })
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
