package app.nft

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.creators.FeedLabelScreenCreator
import app.navigation.ScreenFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SignedInScreenTest

/** J30: the feed's NFT tab (the marketplace) lists an NFT post; its card shows the NFT's price, and Buy now opens its marketplace page. */
@RunWith(RobolectricTestRunner::class)
class NftMarketplaceTest : SignedInScreenTest() {
    private fun shown(text: String) = compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()

    private fun await(condition: () -> Boolean) = try { compose.waitUntil(10_000, condition) } catch (e: Throwable) {
        throw AssertionError(compose.onAllNodes(hasText("", substring = true)).fetchSemanticsNodes().joinToString { it.config.toString() }, e)
    }

    @Test
    fun anNftCardsBuyNowOpensItsMarketplacePage() {
        val creator = signedIn.backend.addAccount("creator@example.com", "secret-2")
        signedIn.backend.addNftPost(creator, "My first NFT", "25")
        compose.runOnUiThread { compose.activity.globalRouter.router.navigateTo(ScreenFactory.create(FeedLabelScreenCreator)) }
        await { shown("NFTs") }
        compose.onAllNodesWithText("NFTs").onFirst().performClick()
        await { shown("My first NFT") && shown("25 tEGO") }
        compose.onAllNodesWithText("Buy now").onFirst().performScrollTo().performClick()
        // The marketplace is another domain: the link warning asks first.
        await { shown("Yes") }
        compose.onAllNodesWithText("Yes").onFirst().performClick()
        compose.waitForIdle()
        val started = shadowOf(compose.activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertTrue(started.dataString, started.dataString!!.endsWith("/marketplace/nft/1"))
    }
}
