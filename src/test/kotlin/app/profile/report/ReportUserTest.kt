package app.profile.report

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.navigation.ScreenFactory
import app.screens.ReportScreen
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J36: the report screen (as a card's openChatInfo opens it) sends the reason picked and the comment typed, then thanks. */
@RunWith(RobolectricTestRunner::class)
class ReportUserTest : SignedInScreenTest() {
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aReasonAndACommentAreSentThenThanked() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        signedIn.backend.reportReasons += listOf(mapOf("id" to 1, "title" to "Spam"), mapOf("id" to 2, "title" to "Fake account"))
        compose.runOnUiThread { compose.activity.globalRouter.router.navigateTo(ScreenFactory.create(ReportScreen(ann.id, null))) }
        compose.waitUntil(10_000) { shown("Fake account") }

        compose.onNodeWithText("Fake account").performClick()
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(10_000) { shown("Please describe the reason") }
        compose.onNode(hasSetTextAction()).performTextInput("Pretends to be someone else")
        compose.onNodeWithText("Submit report").performClick()

        compose.waitUntil(10_000) { shown("Thanks for letting us know") }
        assertEquals(
            listOf(mapOf("reporterId" to signedIn.account.id, "userId" to ann.id, "publishId" to null, "typeId" to 2, "comment" to "Pretends to be someone else")),
            signedIn.backend.reports,
        )
    }
}
