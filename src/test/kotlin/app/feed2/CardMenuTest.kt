package app.feed2

import android.content.Intent
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import app.creators.FeedLabelScreenCreator
import app.navigation.ScreenFactory
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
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

    @Test
    fun theCardShowsThePostsStatistics() {
        val creator = backend.addAccount("creator@example.com", "secret-2")
        val post = backend.addPost(creator, "Counted post")
        post.likedBy += listOf(creator.id, backend.addAccount("other@example.com", "secret-3").id)
        signedIn.account.following += creator.id
        openFeedWith("Counted post")
        // Feed cards carry no counts: the likes shown come from the post's statistics.
        await { shown("2 likes") }
    }

    @Test
    fun theLikesCountOpensWhoLikedThePostWhereOneIsFollowed() {
        val creator = backend.addAccount("creator@example.com", "secret-2")
        val fan = backend.addAccount("fan@example.com", "secret-3", "Fiona", "Fan")
        backend.addPost(creator, "Liked post").likedBy += fan.id
        signedIn.account.following += creator.id
        openFeedWith("Liked post")
        await { shown("1 like") }
        compose.onAllNodesWithText("1 like").onFirst().performClick()
        await { shown("Fiona") }
        compose.onAllNodesWithText("Follow").onFirst().performClick()
        await { fan.id in signedIn.account.following }
    }

    @Test
    fun sharingACardHandsItsLinkToTheShareSheet() {
        val creator = backend.addAccount("creator@example.com", "secret-2")
        backend.addPost(creator, "https://posts.example/7")
        signedIn.account.following += creator.id
        openFeedWith("https://posts.example/7")
        click("Share")
        await { shown("More") }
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
