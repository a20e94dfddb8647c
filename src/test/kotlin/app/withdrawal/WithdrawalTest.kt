/*
 * Attaches a payout card through the backend's card form, opens the balance screen, taps Withdraw,
 * picks the saved card and confirms. The checks follow that flow. The withdrawal fragment shows
 * the full 40 withdrawable and the card, and the confirm step shows the fee. After Continue, the
 * backend has 0 withdrawable, the newest history entry is titled after the card, and the app has
 * left the withdrawal fragment.
 */
package app.withdrawal

import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.navigation.Screen
import app.result.NetworkResult
import app.screens.PreEnterMoneyNavigation
import com.quasavik.androidapp.R
import kotlinx.coroutines.runBlocking
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J60: the wallet's Withdraw opens the withdrawal form; the full amount to a saved card reaches the backend, which lowers what can be withdrawn. */
@RunWith(RobolectricTestRunner::class)
class WithdrawalTest : SignedInScreenTest() {
    /**
     * True when at least one node has exactly this text. Unlike onNodeWithText, it does not fail
     * when there are none or several.
     */
    private fun showsText(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun withdrawalToASavedCardLowersTheBalance() {
        signedIn.account.withdrawable = 40f
        // A payout card attached at the stand-in provider's card form.
        val form = (runBlocking { signedIn.component.membershipService().attachPayoutCard() } as NetworkResult.Success).value.url
        // Posting a card number to the form URL the backend returned attaches the card outside the
        // app. The response is closed at once because only its effect on the backend matters.
        OkHttpClient().newCall(Request.Builder().url(form).post(FormBody.Builder().add("number", "4242424242424242").build()).build()).execute().close()

        val activity = compose.activity
        // Compose is idled first, so the lookup in fragmentContainer sees the latest fragment
        // transaction.
        val shown = { compose.waitForIdle(); activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        // Navigation runs on the UI thread and replaces the current screen with the balance
        // screen, given a null argument.
        compose.runOnUiThread { activity.globalRouter.router.navigateTo(Screen.ScreenUtils.replaceScreen(PreEnterMoneyNavigation(null))) }
        compose.waitUntil(10_000) { showsText("Withdraw") }
        compose.onNodeWithText("Withdraw").performClick()
        // Waits until the withdrawal fragment is in the container and the card's masked number is
        // on screen.
        compose.waitUntil(10_000) { shown() is BalanceWithdrawalFragment && showsText("**** 4242") }
        // $40.0 is the 40f withdrawable as the form shows it.
        assertTrue(showsText("$40.0"))

        // performScrollTo brings the card into view before the click.
        compose.onNodeWithText("**** 4242").performScrollTo().performClick()
        compose.waitUntil(10_000) { showsText("Continue") }
        // The backend's payout fee (a fraction) as a percent.
        assertTrue(showsText("Service Fee (5%)"))
        // This confirm starts the withdrawal of the full amount.
        compose.onNodeWithText("Continue").performClick()

        // withdrawable dropping from 40 to 0 shows the full amount was sent. awaitBackend is used
        // because the backend changes after the click returns.
        assertTrue(signedIn.awaitBackend { signedIn.account.withdrawable == 0f })
        // first() is the newest history entry, titled after the masked card.
        assertEquals("Withdrawal to **** 4242", signedIn.account.history.first()["title"])
        // After the withdrawal succeeds, the app leaves the withdrawal fragment.
        compose.waitUntil(10_000) { shown() !is BalanceWithdrawalFragment }
    }
}
