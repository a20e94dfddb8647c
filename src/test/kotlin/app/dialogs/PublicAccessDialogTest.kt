/*
 * Renders the public access dialog alone in a Compose rule and records what its callbacks receive.
 * The checkbox callback gets each tick. The confirm callback gets the tick state together with the
 * answer the dialog was opened for.
 */
package app.dialogs

import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.ComposeUiRule

/** The make-it-public sheet hands on whether "don't ask again" was ticked when the requester agrees. */
@RunWith(RobolectricTestRunner::class)
class PublicAccessDialogTest {
    @get:Rule
    val compose = ComposeUiRule()

    @Test
    fun makePublicPassesTheDontAskAgainBox() {
        val clicks = mutableListOf<Pair<Boolean, ThanksForMediaAnswer>>()
        val ticks = mutableListOf<Boolean>()
        compose.setContent {
            PublicAccessDialog(ThanksForMediaAnswer.RequesterMakePublic, {}, { ticks += it }, { checked, state -> clicks += checked to state })
        }
        compose.onNodeWithText("Don't ask again", ignoreCase = true).performClick()
        compose.onNodeWithText("Make it public").performClick()
        // One tap on the box gives a single tick of true, and the make-public click then passes
        // that value on.
        assertEquals(listOf(true), ticks)
        assertEquals(listOf(true to ThanksForMediaAnswer.RequesterMakePublic), clicks)
    }
}
