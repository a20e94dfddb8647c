/*
 * Drives the feed screen under Robolectric, signed in. Each test seeds the backend with accounts
 * and posts where it needs them. It then asks the global router, on the UI thread, to open the
 * screen built from FeedLabelScreenCreator, and polls the Compose tree until the expected text
 * appears. openTab combines that navigation with waiting for a tab title taken from string
 * resources and tapping it. Tests that seed data do so before they navigate.
 */
package app.feed

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import app.creators.FeedLabelScreenCreator
import app.navigation.ScreenFactory
import com.quasavik.androidapp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J23: the feed tab's screen, opened as the bar opens it, shows a followed creator's post from the backend (Following is its first tab); its For you tab switches to the popular posts, its Top content tab ranks them, the Memberships chip tells an empty list. */
@RunWith(RobolectricTestRunner::class)
class FeedScreenTest : SignedInScreenTest() {
    @Test
    fun theFeedShowsACreatorsPost() {
        // The creator is a second account, separate from the signed-in one, so its post is someone
        // else's.
        val creator = signedIn.backend.addAccount("creator@example.com", "secret-2")
        signedIn.backend.addPost(creator, "Hello from the creator")
        // Following the creator puts the post on Following, the first tab, so no tab tap is
        // needed.
        signedIn.account.following += creator.id
        compose.runOnUiThread { compose.activity.globalRouter.router.navigateTo(ScreenFactory.create(FeedLabelScreenCreator)) }
        // waitUntil fails after 10,000 ms. substring matches a node whose text merely contains the
        // post body.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Hello from the creator", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theForYouTabShowsAnUnfollowedCreatorsPost() {
        val creator = signedIn.backend.addAccount("creator@example.com", "secret-2")
        signedIn.backend.addPost(creator, "A popular post")
        // The creator is not followed, so the post can only come from For you.
        compose.runOnUiThread { compose.activity.globalRouter.router.navigateTo(ScreenFactory.create(FeedLabelScreenCreator)) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("For you").fetchSemanticsNodes().isNotEmpty() }
        // Index 0 taps the first of possibly several nodes carrying the title.
        compose.onAllNodesWithText("For you")[0].performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("A popular post", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    /**
     * title is a string resource id, resolved through the activity into the displayed text.
     */
    private fun openTab(title: Int) {
        compose.runOnUiThread { compose.activity.globalRouter.router.navigateTo(ScreenFactory.create(FeedLabelScreenCreator)) }
        val name = compose.activity.getString(title)
        compose.waitUntil(10_000) { compose.onAllNodesWithText(name).fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText(name)[0].performClick()
    }

    @Test
    fun theTopContentTabRanksTheMostLikedPostFirst() {
        val creator = signedIn.backend.addAccount("creator@example.com", "secret-2")
        signedIn.backend.addPost(creator, "A quiet post")
        // addPost returns the post, so one like lands on the second post while the first keeps
        // none.
        signedIn.backend.addPost(creator, "A liked post").likedBy += creator.id
        openTab(R.string.top_content)
        // Formats the place string with "1st" to get the first-place label.
        val first = compose.activity.getString(R.string.place, "1st")
        compose.waitUntil(10_000) { compose.onAllNodesWithText(first).fetchSemanticsNodes().isNotEmpty() }
        // An empty substring matches every node with text. Each node's text parts are joined, in
        // tree order.
        val texts = compose.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes().map { it.config.getOrNull(SemanticsProperties.Text)?.joinToString().orEmpty() }
        val liked = texts.indexOfFirst { "A liked post" in it }
        // Passes if the liked post comes after the 1st label, and the quiet post is either absent
        // or after the liked one. For example, with texts "1st", "A liked post", "A quiet post"
        // the indexes are 0, 1, 2, which passes.
        assertTrue(liked > texts.indexOf(first) && texts.indexOfFirst { "A quiet post" in it }.let { it == -1 || it > liked })
    }

    @Test
    fun theMembershipsChipWithoutMembershipsSaysTheFeedIsEmpty() {
        // Nothing is seeded, so the Memberships filter has nothing to list.
        openTab(R.string.following)
        compose.onAllNodesWithText(compose.activity.getString(R.string.memberships))[0].performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText(compose.activity.getString(R.string.your_feed_is_empty)).fetchSemanticsNodes().isNotEmpty() }
    }
}
