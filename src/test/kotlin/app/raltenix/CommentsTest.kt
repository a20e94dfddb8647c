package app.raltenix

import androidx.activity.viewModels
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.auth.bridge.BottomTab
import app.navigation.Screen
import app.prefs.SessionManager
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
    init {
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
    }

    @Test
    fun aSentCommentReachesThePostAndShows() {
        val (post, card) = postWithAComment()
        compose.runOnUiThread { compose.activity.globalRouter.router.navigateTo(Screen.create(CommentsScreen(card))) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("First!").fetchSemanticsNodes().isNotEmpty() }
        sendAndSee("Nice post")
        assertEquals(listOf("First!", "Nice post"), post.comments.map { it.text })
        assertEquals(signedIn.account.id, post.comments.last().author.id)
    }

    /** Opened on a tab, the commenter's profile over it and back: the list made anew still shows what is sent. */
    @Test
    fun theListStillRefreshesAfterACommentersProfile() {
        val card = postWithAComment().second
        compose.runOnUiThread { compose.activity.bottomNavigationViewModel.openTabWithScreens(BottomTab.Discover, listOf(Screen.create(CommentsScreen(card)))) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("First!").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("Cora").onLast().performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("First!").fetchSemanticsNodes().isEmpty() }
        compose.runOnUiThread { compose.activity.onBackPressedDispatcher.onBackPressed() }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("First!").fetchSemanticsNodes().isNotEmpty() }
        sendAndSee("Nice post")
    }

    /** Cora's post with her comment "First!", and its card as the app loads it (the feed's card actions open this screen with it). */
    private fun postWithAComment(): Pair<StubBackend.Post, CardData> {
        val creator = signedIn.backend.addAccount("creator@example.com", "secret-2", "Cora")
        val post = signedIn.backend.addPost(creator, "Hello from the creator")
        post.comments += StubBackend.Comment(1, creator, "First!", System.currentTimeMillis() / 1000)
        val feed by compose.activity.viewModels<RalteNixViewModel>()
        return post to (runBlocking { feed.feedRepository.fetchSubscriptions(post.id) } as NetworkResult.Success<CardData?>).value!!
    }

    /** The first tap on the bar makes room for typing (hides the tabs), then [text] is written, sent and shown in the list. */
    private fun sendAndSee(text: String) {
        compose.onNodeWithText("Your comment here").performClick()
        compose.waitUntil(5_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput(text)
        compose.onNode(hasClickAction() and hasAnySibling(hasSetTextAction())).performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text) and !hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    }
}
