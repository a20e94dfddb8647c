package app.feed

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import app.creators.FeedLabelScreenCreator
import app.navigation.ScreenFactory
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInBackend

/** J23: the feed tab's screen, opened as the bar opens it, shows a followed creator's post from the backend (Following is its first tab). */
@RunWith(RobolectricTestRunner::class)
class FeedScreenTest {
    private val signedIn = SignedInBackend()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Before
    fun unstickComposeMain() = testing.unstickComposeMain()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    @Test
    fun theFeedShowsACreatorsPost() {
        val creator = signedIn.backend.addAccount("creator@example.com", "secret-2")
        signedIn.backend.addPost(creator, "Hello from the creator")
        signedIn.account.following += creator.id
        compose.runOnUiThread { compose.activity.globalRouter.router.navigateTo(ScreenFactory.create(FeedLabelScreenCreator)) }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Hello from the creator", substring = true).fetchSemanticsNodes().isNotEmpty() }
    }
}
