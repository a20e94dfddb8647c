package balance

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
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

/** J58/J59: the wallet (the balance screen) shows the backend's balance and held sum; a top-up of a typed amount asks the backend for its checkout and opens it (one below the minimum is held back). */
@RunWith(RobolectricTestRunner::class)
class WalletTest : SignedInScreenTest() {
    private fun showsText(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun walletShowsTheBalanceAndTopsUp() {
        signedIn.account.balance = 39.5f
        signedIn.account.withdrawable = 3f
        signedIn.account.held = 7f
        val activity = compose.activity
        val shown = { compose.waitForIdle(); activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        // As the onboarding's top-up task opens it: the balance screen with no amount entered.
        compose.runOnUiThread { activity.globalRouter.router.navigateTo(Screen.ScreenUtils.replaceScreen(PreEnterMoneyNavigation(null))) }
        compose.waitUntil(10_000) { showsText("$42.5") }
        val onHold = compose.onNode(hasText(activity.getString(R.string.balance_on_hold), substring = true)).fetchSemanticsNode()
        assertTrue(onHold.config[SemanticsProperties.Text].joinToString().startsWith("$7"))

        compose.onNodeWithText("Top up").performClick()
        // Below the minimum Continue sends nothing and the field shows the minimum as its error; a suggested amount clears it.
        val fieldError = SemanticsMatcher.keyIsDefined(SemanticsProperties.Error)
        compose.onNode(hasSetTextAction()).performTextInput("2")
        compose.onNodeWithText("Continue").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(fieldError).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText("\$50").performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(fieldError).fetchSemanticsNodes().isEmpty() }
        assertTrue(signedIn.account.topUps.isEmpty())
        compose.onNode(hasSetTextAction()).performTextReplacement("25")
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
