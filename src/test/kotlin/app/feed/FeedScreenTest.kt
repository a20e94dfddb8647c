package app.feed

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import app.creators.FeedLabelScreenCreator
import app.navigation.ScreenFactory
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J23: the feed tab's screen, opened as the bar opens it, shows a followed creator's post from the backend (Following is its first tab); its For you tab switches to the popular posts. */
@RunWith(RobolectricTestRunner::class)
class FeedScreenTest : SignedInScreenTest() {
    @Test
    fun theFeedShowsACreatorsPost() {
        val creator = signedIn.backend.addAccount("creator@example.com", "secret-2")
        signedIn.backend.addPost(creator, "Hello from the creator")
        signedIn.account.following += creator.id
        compose.runOnUiThread { compose.activity.globalRouter.router.navigateTo(ScreenFactory.create(FeedLabelScreenCreator)) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Hello from the creator", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun theForYouTabShowsAnUnfollowedCreatorsPost() {
        val creator = signedIn.backend.addAccount("creator@example.com", "secret-2")
        signedIn.backend.addPost(creator, "A popular post")
        compose.runOnUiThread { compose.activity.globalRouter.router.navigateTo(ScreenFactory.create(FeedLabelScreenCreator)) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("For you").fetchSemanticsNodes().isNotEmpty() }
        compose.onAllNodesWithText("For you")[0].performClick()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("A popular post", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
