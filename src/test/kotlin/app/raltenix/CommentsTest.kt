package app.raltenix

import androidx.activity.viewModels
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.navigation.Screen
import app.result.NetworkResult
import app.screens.CommentsScreen
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import kotlinx.coroutines.runBlocking
import membership5.CardData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stubs.StubBackend
import testing.SignedInScreenTest

/** J25: a post's comments screen lists its comments from the backend, and a comment sent there reaches the backend and shows. */
@RunWith(RobolectricTestRunner::class)
// A tall screen: the card (with its parts) and the comments under it are all laid out.
@Config(qualifiers = "h1400dp")
class CommentsTest : SignedInScreenTest() {
    @Test
    fun aSentCommentReachesThePostAndShows() {
        val creator = signedIn.backend.addAccount("creator@example.com", "secret-2", "Cora")
        val post = signedIn.backend.addPost(creator, "Hello from the creator")
        post.comments += StubBackend.Comment(1, creator, "First!", System.currentTimeMillis() / 1000)
        // The card as the app loads it (the feed's card actions open this screen with it).
        val feed by compose.activity.viewModels<RalteNixViewModel>()
        val card = runBlocking { feed.feedRepository.fetchSubscriptions(post.id) } as NetworkResult.Success<CardData?>
        compose.runOnUiThread { compose.activity.globalRouter.router.navigateTo(Screen.create(CommentsScreen(card.value!!))) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("First!").fetchSemanticsNodes().isNotEmpty() }

        // The first tap on the bar makes room for typing (hides the tabs), then the comment is written and sent.
        compose.onNodeWithText("Your comment here").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("Nice post")
        compose.onNode(hasClickAction() and hasAnySibling(hasSetTextAction())).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Nice post") and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(listOf("First!", "Nice post"), post.comments.map { it.text })
        assertEquals(signedIn.account.id, post.comments.last().author.id)
    }
}
