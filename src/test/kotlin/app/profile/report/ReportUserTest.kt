/*
 * Robolectric Compose tests of the report flow against the signed-in stub backend. Each test seeds
 * the backend, opens screens through the activity's global router on the UI thread, then drives
 * the UI by its visible text and waits up to 10 seconds at each step. The first test checks the
 * report the backend records and where Done returns; the second opens the report from a Feed
 * post's menu.
 */
package app.profile.report

import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.creators.FeedLabelScreenCreator
import app.navigation.ScreenFactory
import app.profile.UserProfileScreen
import app.screens.ReportScreen
import com.quasavik.androidapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/**
 * J36: the report screen (as a card's openChatInfo opens it) sends the reason picked and the comment typed, then thanks;
 * its Done returns to the screen the report was opened from.
 */
@RunWith(RobolectricTestRunner::class)
class ReportUserTest : SignedInScreenTest() {
    /**
     * Matches substrings, so a prompt that only begins with the expected words still counts.
     */
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aReasonAndACommentAreSentThenThanked() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        // The picked reason, "Fake account", has id 2, so the recorded typeId must be 2.
        signedIn.backend.reportReasons += listOf(mapOf("id" to 1, "title" to "Spam"), mapOf("id" to 2, "title" to "Fake account"))
        // Reported from Ann's profile, where the report's Done returns.
        compose.runOnUiThread {
            // The profile is pushed first so it lies under the report; Done pops back to it.
            compose.activity.globalRouter.router.navigateTo(ScreenFactory.create(UserProfileScreen(ann.id)))
            compose.activity.globalRouter.router.navigateTo(ScreenFactory.create(ReportScreen(ann.id, null)))
        }
        // The reasons come from the backend, so the list must load before a tap can find one.
        compose.waitUntil(10_000) { shown("Fake account") }

        compose.onNodeWithText("Fake account").performClick()
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(10_000) { shown("Please describe the reason") }
        // Needs exactly one text field on screen, since onNode fails when several nodes match.
        compose.onNode(hasSetTextAction()).performTextInput("Pretends to be someone else")
        compose.onNodeWithText("Submit report").performClick()

        compose.waitUntil(10_000) { shown("Thanks for letting us know") }
        // One report: the signed-in user as reporter, Ann as target, a null publishId (the screen
        // was opened with null) and reason id 2.
        assertEquals(
            listOf(mapOf("reporterId" to signedIn.account.id, "userId" to ann.id, "publishId" to null, "typeId" to 2, "comment" to "Pretends to be someone else")),
            signedIn.backend.reports,
        )
        compose.onNodeWithText(compose.activity.getString(R.string.done)).performClick()
        compose.waitUntil(10_000) {
            // The container holding a ProfileFragment means Done left the report for the profile
            // beneath it.
            compose.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is app.profile3.ProfileFragment
        }
    }

    /** A post in the Feed: its menu's Report opens the reasons, and the menu (Share | Report | Cancel) closes. */
    @Test
    fun aPostsMenuClosesAsItsReportOpens() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        signedIn.backend.addPost(ann, "Ann's post")
        // Following Ann is what puts her post in the signed-in user's Feed.
        signedIn.account.following += ann.id
        signedIn.backend.reportReasons += mapOf("id" to 1, "title" to "Spam")
        compose.runOnUiThread { compose.activity.globalRouter.router.navigateTo(ScreenFactory.create(FeedLabelScreenCreator)) }
        compose.waitUntil(10_000) { shown("Ann's post") }
        // Several nodes may carry "More", so the first is tapped.
        compose.onAllNodes(hasContentDescription("More")).onFirst().performClick()
        compose.waitUntil(10_000) { shown("Cancel") }
        compose.onNodeWithText("Report").performClick()
        compose.waitUntil(10_000) { shown("Spam") }
        // "Cancel" belongs to the menu, so its absence means the menu closed.
        assertFalse(shown("Cancel"))
    }
}
