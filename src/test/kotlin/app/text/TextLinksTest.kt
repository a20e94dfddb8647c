package app.text

import android.content.Intent
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performFirstLinkClick
import app.navigation.ScreenFactory
import app.paytag2.PayTagResponse
import app.screens.PayTagResultNavigation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SignedInScreenTest

/** J31: an e-mail address in a text (a pay tag's contest terms) is one whole link, and a tap opens the mail composer to it. */
@RunWith(RobolectricTestRunner::class)
class TextLinksTest : SignedInScreenTest() {
    // Set up before MainActivity starts: the pay tags view model loads the tags and their banners once, when it is made.
    init {
        signedIn.backend.apply {
            payTags += mapOf("id" to 7, "title" to "travel", "type" to "tags", "canVisibleInRequestCard" to true)
            payTagBanners[7] = mutableListOf(mapOf("id" to 1, "type" to "contest", "order" to 1, "url" to "", "imageMobile" to null,
                "object" to mapOf("title" to "Best travel video", "description" to "Questions: jury@rail.example or rail.example/faq", "reward" to "Prize 500",
                    "subtitle1" to "Prize", "subvalue1" to "500 USD", "subtitle2" to "Entries", "subvalue2" to "12", "subtitle3" to "Winners", "subvalue3" to "3",
                    "contestEnd" to System.currentTimeMillis() / 1000 + 86_400, "isVisibleButton" to true, "isVisibleStatus" to true,
                    "userId" to addAccount("ann@example.com", "secret-2", "Ann", "Lee").id)))
        }
    }

    @Test
    fun anAddressInATextOpensTheMailComposer() {
        compose.runOnUiThread {
            compose.activity.globalRouter.router.navigateTo(ScreenFactory.create(PayTagResultNavigation(PayTagResponse(id = 7, title = "travel", type = "tags"))))
        }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("jury@rail.example", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        // The text's first link is the whole address (not "rail.example" inside it).
        compose.onNode(hasText("jury@rail.example", substring = true)).performFirstLinkClick()
        val mail = shadowOf(compose.activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals(listOf("jury@rail.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.toList())
    }
}
