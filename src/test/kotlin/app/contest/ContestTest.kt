package app.contest

import androidx.compose.ui.test.hasText
import app.navigation.ScreenFactory
import app.paytag2.PayTagResponse
import app.screens.PayTagResultNavigation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J21: a pay tag's contest, as the admin sets it up, heads the tag's page (opened as the feed opens it): its creator, terms, time left and "Join contest". */
@RunWith(RobolectricTestRunner::class)
class ContestTest : SignedInScreenTest() {
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    // Set up before MainActivity starts: the pay tags view model loads the tags and their banners once, when it is made.
    private val backend = signedIn.backend.apply {
        val ann = addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        payTags += mapOf("id" to 7, "title" to "travel", "type" to "tags", "canVisibleInRequestCard" to true)
        payTagBanners[7] = mutableListOf(mapOf("id" to 1, "type" to "contest", "order" to 1, "url" to "", "imageMobile" to null,
            "object" to mapOf("title" to "Best travel video", "description" to "Film your trip", "reward" to "Prize 500",
                "subtitle1" to "Prize", "subvalue1" to "500 USD", "subtitle2" to "Entries", "subvalue2" to "12", "subtitle3" to "Winners", "subvalue3" to "3",
                "contestEnd" to System.currentTimeMillis() / 1000 + 3 * 86_400 + 3_600, "isVisibleButton" to true, "isVisibleStatus" to true, "userId" to ann.id)))
    }

    @Test
    fun aTagsPageShowsItsContest() {
        compose.runOnUiThread {
            compose.activity.globalRouter.router.navigateTo(ScreenFactory.create(PayTagResultNavigation(PayTagResponse(id = 7, title = "travel", type = "tags"))))
        }
        compose.waitUntil(10_000) { shown("Best travel video") == 1 }
        listOf("Ann Lee", "Film your trip", "500 USD", "Entries", "3 days left", "Join contest").forEach { assertEquals(it, 1, shown(it)) }
    }
}
