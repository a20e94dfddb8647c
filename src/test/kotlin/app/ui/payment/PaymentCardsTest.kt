/*
 * Runs the card-attach and card-delete flow against the signed-in test backend. The account starts
 * with a withdrawable balance and an approved verification request. The router then opens the
 * money-entry screen, where Connect card and the test-payment sheet lead to a WebLinkFragment. The
 * test does not drive the web page: it posts the card number straight to the form's link with
 * OkHttp, then fakes the return by loading the success address and reporting full progress. The
 * screen is reopened to list the card, delete it and confirm.
 */
package app.ui.payment

import android.webkit.WebView
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.discover3.WebLinkFragment
import app.navigation.Screen
import app.screens.PreEnterMoneyNavigation
import com.quasavik.androidapp.R
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SignedInScreenTest

/**
 * J61: a verified account connects a card from the wallet's withdrawal steps (the attach sheet, the provider's card form);
 * back in the app the top-up form lists it, and its Delete, confirmed, deletes it on the backend.
 */
@RunWith(RobolectricTestRunner::class)
class PaymentCardsTest : SignedInScreenTest() {
    /**
     * Holds when at least one node shows exactly this text; as a wait condition, a missing node
     * keeps the wait going rather than failing.
     */
    private fun showsText(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun cardIsConnectedAndDeleted() {
        signedIn.account.withdrawable = 40f
        signedIn.account.kycRequests += mutableMapOf("lastUpdate" to "1", "personId" to "1", "requestId" to "r1", "status" to "approved")
        val activity = compose.activity
        val shown = { compose.waitForIdle(); activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        compose.runOnUiThread { activity.globalRouter.router.navigateTo(Screen.ScreenUtils.replaceScreen(PreEnterMoneyNavigation(null))) }
        // waitUntil throws once ten seconds pass without the condition holding, which fails the
        // test.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Connect card") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasText("Connect card") and hasClickAction()).performClick()
        compose.waitUntil(10_000) { showsText("Continue with a $1 test payment") }
        compose.onNodeWithText("Continue with a $1 test payment").performClick()

        // The provider's card form opens; the user enters a card there.
        compose.waitUntil(10_000) { shown() is WebLinkFragment }
        val page = shown() as WebLinkFragment
        // The fragment's Link argument holds the form's address; the double bang fails the test if
        // it is absent.
        val form = page.requireArguments().getString("Link")!!
        // The POST runs synchronously on the test thread and close releases the response; as the
        // next assertion shows, the backend keeps the card masked to its last four digits.
        OkHttpClient().newCall(Request.Builder().url(form).post(FormBody.Builder().add("number", "4242424242424242").build()).build()).execute().close()
        assertEquals(listOf("**** 4242"), signedIn.account.cards.map { it["number"] })
        // The provider sends the page back to the app's site with the result: the page closes, the cards reload.
        compose.runOnUiThread {
            // WebView calls must run on the main thread, hence runOnUiThread.
            val webView = page.requireView().findViewById<WebView>(R.id.webView)
            webView.loadUrl("https://brand.example/cards?status=success")
            // Robolectric's WebView loads nothing, so full progress is reported by hand to the
            // shadow's chrome client.
            shadowOf(webView).webChromeClient.onProgressChanged(webView, 100)
        }
        // A null container also satisfies the negated type check.
        compose.waitUntil(10_000) { shown() !is WebLinkFragment }

        // A fresh navigation makes the top-up form load its card list again, now including the new
        // card.
        compose.runOnUiThread { activity.globalRouter.router.navigateTo(Screen.ScreenUtils.replaceScreen(PreEnterMoneyNavigation(10))) }
        compose.waitUntil(10_000) { showsText("**** 4242") }
        // The row's delete control is found by content description, while the confirm button below
        // is found by its text.
        compose.onNodeWithContentDescription("Delete").performClick()
        compose.waitUntil(10_000) { showsText("Delete this card?") }
        compose.onNodeWithText("Delete").performClick()

        // The backend is checked first; the next wait then confirms that the list has dropped the
        // row too.
        assertTrue(signedIn.awaitBackend { signedIn.account.cards.isEmpty() })
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Delete").fetchSemanticsNodes().isEmpty() }
    }
}
