package app.feed2

import android.content.Intent
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasTextExactly
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.creators.FeedLabelScreenCreator
import app.navigation.ScreenFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StubBackend
import testing.SignedInScreenTest

/** A feed card's own actions: its statistics (J73), who liked it (J24), its share (J28) and the own post's settings sheet (J27). */
@RunWith(RobolectricTestRunner::class)
class CardMenuTest : SignedInScreenTest() {
    private val backend get() = signedIn.backend

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun await(condition: () -> Boolean) = try { compose.waitUntil(10_000, condition) } catch (e: Throwable) {
        throw AssertionError(compose.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes().joinToString { it.config.toString() }, e)
    }

    private fun openFeedWith(text: String) {
        compose.runOnUiThread { compose.activity.globalRouter.router.navigateTo(ScreenFactory.create(FeedLabelScreenCreator)) }
        await { shown(text) }
    }

    private fun click(description: String) = compose.onAllNodes(hasContentDescription(description)).onFirst().performClick()

    /** The card's bottom row (the last card's like, comment and share icons, the last taps in the list). */
    private fun bottomRow() = compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasScrollToIndexAction()) and
        SemanticsMatcher.keyNotDefined(SemanticsProperties.Text) and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)).fetchSemanticsNodes()
        .takeLast(3).map { node -> compose.onNode(SemanticsMatcher("node ${node.id}") { it.id == node.id }) }

    @Test
    fun theCardShowsThePostsStatistics() {
        val creator = backend.addAccount("creator@example.com", "secret-2")
        val post = backend.addPost(creator, "Counted post")
        post.likedBy += listOf(creator.id, backend.addAccount("other@example.com", "secret-3").id)
        post.comments += listOf(StubBackend.Comment(1, creator, "First", 0), StubBackend.Comment(2, creator, "Second", 0))
        signedIn.account.following += creator.id
        openFeedWith("Counted post")
        // Feed cards carry no counts: the likes and comments shown come from the post's statistics.
        await { shown("2 likes") && compose.onAllNodesWithText("2").fetchSemanticsNodes().size == 2 }
    }

    @Test
    fun theLikesCountOpensWhoLikedThePostWhereOneIsFollowed() {
        val creator = backend.addAccount("creator@example.com", "secret-2")
        val fan = backend.addAccount("fan@example.com", "secret-3", "Fiona", "Fan")
        val post = backend.addPost(creator, "Liked post").apply { likedBy += fan.id }
        signedIn.account.following += creator.id
        openFeedWith("Liked post")
        await { shown("1 like") }
        // The card's like icon likes the post, and a second tap takes the like back; its counts follow.
        bottomRow()[0].performScrollTo().performClick()
        await { signedIn.account.id in post.likedBy && shown("2 likes") }
        bottomRow()[0].performScrollTo().performClick()
        await { signedIn.account.id !in post.likedBy && shown("1 like") }
        // Liked again: the list of who liked it offers Follow on Fiona's row only, none on the user's own.
        bottomRow()[0].performScrollTo().performClick()
        await { signedIn.account.id in post.likedBy && shown("2 likes") }
        compose.onAllNodesWithText("2 likes").onFirst().performClick()
        await { shown("Fiona") && compose.onAllNodes(hasTextExactly("Follow")).fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, compose.onAllNodes(hasTextExactly("Follow")).fetchSemanticsNodes().size)
        compose.onAllNodesWithText("Follow").onFirst().performClick()
        await { fan.id in signedIn.account.following }
    }

    @Test
    fun sharingACardHandsItsLinkToTheShareSheet() {
        val creator = backend.addAccount("creator@example.com", "secret-2")
        backend.addPost(creator, "https://posts.example/7")
        signedIn.account.following += creator.id
        openFeedWith("https://posts.example/7")
        await { shown("0 likes") }
        bottomRow()[2].performScrollTo().performClick()
        await { shown("More") }
        // The sheet's network rows go by their names.
        assertEquals(listOf(true, false), listOf(shown("Instagram"), shown("INSTAGRAM")))
        compose.onAllNodesWithText("More").onFirst().performClick()
        val chooser = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        assertEquals("https://posts.example/7", chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun theOwnPostIsHiddenThenMadePublicFromItsMenu() {
        val post = backend.addPost(signedIn.account, "My own post")
        // The stand-in's Following feed lists the followed authors' posts: following oneself puts the own post there.
        signedIn.account.following += signedIn.account.id
        openFeedWith("My own post")
        click("More")
        await { shown("Make post hidden") }
        compose.onAllNodesWithText("Make post hidden").onFirst().performClick()
        await { post.hidden }
        click("More")
        await { shown("Make post public") }
        compose.onAllNodesWithText("Make post public").onFirst().performClick()
        await { !post.hidden }
    }
}
