/*
 * Creates a card top-up of 25 through membershipService and pays it by posting an empty form to
 * the returned checkout URL. It then opens the balance screen and waits for the history row to
 * show the signed amount, the Top-up label and the succeeded status.
 */
package balance

import androidx.compose.ui.test.onAllNodesWithText
import app.navigation.Screen
import app.result.NetworkResult
import app.screens.PreEnterMoneyNavigation
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J62: a top-up paid through the stand-in's checkout shows in the wallet's history, with its sign, amount and status. */
@RunWith(RobolectricTestRunner::class)
class BalanceHistoryTest : SignedInScreenTest() {
    /**
     * True when at least one node has exactly this text, without failing on none or several.
     */
    private fun showsText(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun paidTopUpShowsInTheHistory() {
        // createLink suspends, so runBlocking waits for the link. The amount 25 and method card
        // are what the history later shows.
        val link = runBlocking { signedIn.component.membershipService().createLink(25, "card") }
        val checkout = (link as NetworkResult.Success).value.formUrl
        // An empty POST to the checkout completes the payment on the backend. The response is
        // closed unread.
        OkHttpClient().newCall(Request.Builder().url(checkout).post(FormBody.Builder().build()).build()).execute().close()

        val activity = compose.activity
        // Navigation runs on the UI thread, replacing the current screen with the balance screen.
        compose.runOnUiThread { activity.globalRouter.router.navigateTo(Screen.ScreenUtils.replaceScreen(PreEnterMoneyNavigation(null))) }
        // +25.0$ is the 25 shown as an incoming amount, with the sign before the number and the
        // currency after it.
        compose.waitUntil(10_000) { showsText("+25.0$") }
        compose.waitUntil(10_000) { showsText("Top-up") && showsText("succeeded") }
    }
}
