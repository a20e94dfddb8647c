package app.profile5

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.navigation.ScreenFactory
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.BlockedTab
import testing.SignedInBackend

/** J37: the blocked accounts, opened as the settings' link opens them, list whom the user blocked; a row's button unblocks. */
@RunWith(RobolectricTestRunner::class)
class BlockedAccountsTest {
    private val signedIn = SignedInBackend()

    @get:Rule
    val compose = createAndroidComposeRule<MainActivity>()

    @Before
    fun unstickComposeMain() = testing.unstickComposeMain()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    @Test
    fun theBlockedAreListedAndUnblocked() {
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        signedIn.account.banned += ann.id
        compose.runOnUiThread { compose.activity.globalRouter.router.navigateTo(ScreenFactory.create(BlockedTab)) }
        compose.waitUntil(10_000) { shown("Ann Lee") == 1 }

        compose.onNodeWithText("Unblock").performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); ann.id !in signedIn.account.banned })
    }
}
