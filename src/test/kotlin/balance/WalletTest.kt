package balance

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import app.discover3.WebLinkFragment
import app.navigation.Screen
import app.screens.PreEnterMoneyNavigation
import com.quasavik.androidapp.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.BalancesTab
import testing.SignedInScreenTest

/** J58/J59: the wallet (the balance screen) shows the backend's balance; a top-up of a typed amount asks the backend for its checkout and opens it. */
@RunWith(RobolectricTestRunner::class)
class WalletTest : SignedInScreenTest() {
    private fun showsText(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun walletShowsTheBalanceAndTopsUp() {
        signedIn.account.balance = 42.5f
        val activity = compose.activity
        val shown = { compose.waitForIdle(); activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        // As the onboarding's top-up task opens it: the balance screen with no amount entered.
        compose.runOnUiThread { activity.globalRouter.router.navigateTo(Screen.ScreenUtils.replaceScreen(PreEnterMoneyNavigation(null))) }
        compose.waitUntil(10_000) { showsText("$42.5") }

        compose.onNodeWithText("Top up").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("25")
        compose.waitUntil(10_000) { showsText("card") }
        compose.onNodeWithText("Continue").performClick()

        assertTrue(signedIn.awaitBackend { signedIn.account.topUps.isNotEmpty() })
        assertEquals(mapOf("id" to 1, "amount" to 25, "method" to "card", "status" to "pending"), signedIn.account.topUps.single())
        compose.waitUntil(10_000) { shown() is WebLinkFragment }
        val checkout = android.net.Uri.parse((shown() as WebLinkFragment).requireArguments().getString("Link"))
        assertEquals("/checkout/1", checkout.path)
    }

    /** The tEGO wallet as the settings and the "balances" link open it: the charges' token sum, the backend's levels, its charges on Transactions. */
    @Test
    fun tegoWalletShowsTokensLevelsAndCharges() {
        signedIn.account.charges += mapOf("created" to 1_700_000_000L, "tokens" to 12.5, "comment" to "Reward for response")
        signedIn.backend.levels += mapOf("level" to 1, "title" to "Starter", "available" to true, "abilities" to listOf(mapOf("title" to "Send requests")))
        val activity = compose.activity
        compose.runOnUiThread { activity.globalRouter.router.navigateTo(Screen.ScreenUtils.replaceScreen(BalancesTab)) }
        compose.waitUntil(10_000) { showsText("12.5 tEGO") && showsText("Starter") }

        compose.onNodeWithText("Transactions").performClick()
        compose.waitUntil(10_000) { showsText("Reward for response") }
        assertTrue(showsText("+12.5 tEGO"))
    }
}
