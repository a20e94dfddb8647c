package app.offers.ui

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import app.connections.OfferFragment
import app.navigation.Screen
import app.prefs.SessionManager
import app.profile.UserProfileScreen
import com.quasavik.androidapp.R
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.SignedInScreenTest
import tips.CreatorProfileTip
import tips.Tip

/** J42: a creator's profile lists their offers (more than three: the whole list a tap away); a tapped offer opens the request form, whose send reaches the backend. */
@RunWith(RobolectricTestRunner::class)
class SelectOfferTest : SignedInScreenTest() {
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aTappedOfferOpensTheRequestFormThatSendsIt() {
        val backend = signedIn.backend
        val ann = backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        backend.offers += mutableMapOf<String, Any?>("id" to 1, "ownerId" to ann.id, "responseType" to "video", "title" to "Shout-out",
            "description" to "A short video", "daysToComplete" to 3, "price" to mapOf("amount" to 15, "currency" to "USD"), "order" to 1)
        // The form's first-visit tip would lie over its send button, the profile's over the offers: this fan has seen them.
        SessionManager(signedIn.app).prefs.edit().putStringSet("ShownTips", setOf(Tip.CreateRequestsTip.tipKey, CreatorProfileTip.tipKey)).commit()
        val activity = compose.activity
        compose.runOnUiThread { activity.globalRouter.router.navigateTo(Screen.ScreenUtils.replaceScreen(UserProfileScreen(ann.id))) }

        compose.waitUntil(10_000) { shown("Shout-out") }

        // Ann's profile lists her offers; a tap opens the request form for it.
        compose.onNodeWithText("Shout-out").performClick()
        assertTrue(signedIn.awaitBackend {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is OfferFragment
        })
        val form = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as OfferFragment
        assertEquals(listOf("Shout-out", ann.id), listOf(form.selectedOffer.value?.title, form.user.id))

        // The request's text (the first field; the bid below starts at the offer's price).
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Say hi to Bob")
        compose.waitUntil(10_000) { shown("Send request for 15") }
        compose.onNodeWithText("Send request for 15").performClick()
        assertTrue(signedIn.awaitBackend { backend.connections.requests.isNotEmpty() })
        // Sent for the offer, at its price (the bid not raised).
        val sent = backend.connections.requests.single()
        assertEquals(listOf(signedIn.account.id, ann.id, "video", 15f), listOf(sent.fromId, sent.toId, sent.type, sent.price))
    }

    @Test
    fun moreThanThreeOffersOpenTheWholeListFromTheProfile() {
        val backend = signedIn.backend
        val ann = backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        (1..4).forEach { n ->
            backend.offers += mutableMapOf<String, Any?>("id" to n, "ownerId" to ann.id, "responseType" to "video", "title" to "Offer $n",
                "description" to "A short video", "daysToComplete" to 3, "price" to mapOf("amount" to 10 + n, "currency" to "USD"), "order" to n)
        }
        SessionManager(signedIn.app).prefs.edit().putStringSet("ShownTips", setOf(Tip.CreateRequestsTip.tipKey, CreatorProfileTip.tipKey)).commit()
        val activity = compose.activity
        compose.runOnUiThread { activity.globalRouter.router.navigateTo(Screen.ScreenUtils.replaceScreen(UserProfileScreen(ann.id))) }

        // The profile lists three of them and a way to the rest, below the fold.
        compose.waitUntil(10_000) { shown("View all offers (4)") }
        compose.onNodeWithText("View all offers (4)").performScrollTo().performClick()
        assertTrue(signedIn.awaitBackend {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
            activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is SelectOfferFragment
        })
        compose.waitUntil(10_000) { (1..4).all { shown("Offer $it") } }
    }
}
