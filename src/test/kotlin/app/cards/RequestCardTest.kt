/*
 * Signs in through SignedInScreenTest, seeds the stub backend with a creator and a post, makes the
 * signed-in account follow that creator and opens the feed screen, then checks the rendered card
 * through Compose semantics. The video case ends by finding VideoPlayerFragment in the main
 * container with the clip's URL; the members' case waits for the private label and checks that the
 * post text is absent.
 */
package app.cards

import androidx.compose.ui.test.filter
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onChildren
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import app.creators.FeedLabelScreenCreator
import app.navigation.ScreenFactory
import app.player.fragment.VideoPlayerFragment
import com.quasavik.androidapp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubBackend
import testing.SignedInScreenTest

/** The feed's request card and its parts: a post's video (a tap plays it full screen, J29), a members' post's private stub. */
@RunWith(RobolectricTestRunner::class)
class RequestCardTest : SignedInScreenTest() {
    private val backend get() = signedIn.backend

    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    /**
     * On timeout, rethrows with every text node's semantics config attached, so a failure shows
     * what the screen held.
     */
    private fun await(condition: () -> Boolean) = try { compose.waitUntil(10_000, condition) } catch (e: Throwable) {
        throw AssertionError(compose.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes().joinToString { it.config.toString() }, e)
    }

    private fun openFeedOf(creator: StubBackend.Account, text: String) {
        signedIn.account.following += creator.id
        compose.runOnUiThread { compose.activity.globalRouter.router.navigateTo(ScreenFactory.create(FeedLabelScreenCreator)) }
        await { shown(text) }
    }

    @Test
    fun aVideoPostPlaysFullScreenFromItsCard() {
        val creator = backend.addAccount("creator@example.com", "secret-2")
        // The id is the list size plus one, so uploads are numbered from 1 in order, and last() on
        // the next line returns this upload.
        backend.uploads += StubBackend.Upload(backend.uploads.size + 1, "clip.mp4", "video/mp4", ByteArray(2000) { it.toByte() }, null)
        backend.addPost(creator, "Watch this").mediaId = backend.uploads.last().id
        openFeedOf(creator, "Watch this")
        // The video: the clickable frame holding its play (centre) and sound (bottom start) buttons, and no delete
        // button (top end) on another creator's post.
        val video = compose.onAllNodes(hasClickAction() and hasAnyChild(hasClickAction())).onFirst()
        val frame = video.fetchSemanticsNode().boundsInRoot
        // No clickable child may sit right of the frame's centre (with 1 px slack), which is where
        // the top-end delete button would be.
        assertTrue(video.onChildren().filter(hasClickAction()).fetchSemanticsNodes().none { it.boundsInRoot.center.x > frame.center.x + 1 })
        video.performClick()
        // Waits for the player to replace the feed in the main container; as? yields null for any
        // other fragment, so the wait goes on.
        assertTrue(signedIn.awaitBackend {
            compose.waitForIdle()
            (compose.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as? VideoPlayerFragment)?.urls?.original?.endsWith("clip.mp4") == true
        })
    }

    @Test
    fun aMembersPostShowsThePrivateStub() {
        val creator = backend.addAccount("creator@example.com", "secret-2", "Cora")
        backend.addPost(creator, "For members only").private = true
        openFeedOf(creator, "Cora")
        await { compose.onAllNodesWithText(compose.activity.getString(R.string.private_)).fetchSemanticsNodes().isNotEmpty() }
        // The stub stands in for the text: the private label is shown while the post's own words
        // are not.
        assertTrue(!shown("For members only"))
    }
}
