package app.paytag

import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import app.connections.OfferFragment
import app.navigation.ScreenFactory
import app.paytag2.PayTagResponse
import app.screens.PayTagResultNavigation
import com.quasavik.androidapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.SignedInScreenTest
import java.util.concurrent.TimeUnit

/** J22: a pay tag, opened as the feed opens it, shows the tag's creators and cards; a creator's "Request" opens the request form with the tag. */
@RunWith(RobolectricTestRunner::class)
class PayTagTest : SignedInScreenTest() {
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    @Test
    fun aTagShowsItsCreatorsAndCardsAndRequestsWithIt() {
        val backend = signedIn.backend
        backend.payTags += mapOf("id" to 7, "title" to "travel", "type" to "tags", "canVisibleInRequestCard" to true)
        val ann = backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        backend.addPost(ann, "Sunrise over the bay").payTagId = 7
        // Newer and untagged: neither Bob nor his post belongs on the tag's page.
        backend.addPost(backend.addAccount("bob@example.com", "secret-3", "Bob", "Ray"), "Not under the tag")
        backend.offers += mutableMapOf<String, Any?>("id" to 1, "ownerId" to ann.id, "responseType" to "video", "title" to "Shout-out",
            "description" to "A short video", "daysToComplete" to 3, "price" to mapOf("amount" to 15, "currency" to "USD"), "order" to 1)
        val activity = compose.activity
        compose.runOnUiThread {
            activity.globalRouter.router.navigateTo(ScreenFactory.create(PayTagResultNavigation(PayTagResponse(id = 7, title = "travel", type = "tags"))))
        }
        // The tag's tip heads the page, then the creators row; the tag's card follows (the list's third item).
        compose.waitUntil(10_000) { shown("Introducing tags") == 1 && shown("Ann Lee") == 1 }
        compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToIndex(2)
        // Ann twice: in the creators row and as the author of the tag's card (its likes line).
        compose.waitUntil(10_000) { shown("Ann Lee") == 2 && shown("likes") == 1 }
        assertEquals(0, shown("Bob Ray"))

        compose.onAllNodes(hasScrollToIndexAction())[0].performScrollToIndex(1)
        compose.onNodeWithText("Request", substring = true).performClick()
        // The request form opens once the creator and the offer have loaded (off the main thread).
        assertTrue(signedIn.awaitBackend {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is OfferFragment
        })
        val form = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as OfferFragment
        assertEquals(7, form.selectedPayTag.value?.id)
        assertEquals("Shout-out", form.selectedOffer.value?.title)
        assertEquals(ann.id, form.user.id)
    }
}
