package app.requests

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.auth.bridge.BottomNavigationFragment
import app.auth.bridge.BottomTab
import com.quasavik.androidapp.R
import app.prefs.SessionManager
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest
import tips.Tip

/** J47: a connection on My Connections opens the requests with that user, all of them, and the Outgoing tab only those sent. */
@RunWith(RobolectricTestRunner::class)
class RequestsWithUserTest : SignedInScreenTest() {
    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().size

    @Test
    fun aConnectionListsTheRequestsWithItsUser() {
        val backend = signedIn.backend
        val ann = backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        backend.connections.send(ann, signedIn.account, "video", 15f).message = "Sing me a song"
        backend.connections.send(signedIn.account, ann, "video", 10f).message = "Draw me a cat"
        // Bob's request is no part of the requests with Ann.
        backend.connections.send(backend.addAccount("bob@example.com", "secret-3", "Bob", "Ray"), signedIn.account, "video", 5f).message = "Wave"
        // The tab's first-visit tip lies over the list until tapped: this user has seen it.
        SessionManager(signedIn.app).prefs.edit().putStringSet("ShownTips", setOf(Tip.MyConnectionsTip.tipKey)).commit()
        compose.runOnUiThread {
            val bar = compose.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as BottomNavigationFragment
            bar.binding.bottomNavigation.selectedItemId = BottomTab.MyConnections.tabId
        }
        compose.waitUntil(10_000) { shown("Ann Lee") == 1 }

        compose.onNodeWithText("Ann Lee").performClick()
        try { compose.waitUntil(10_000) { shown("Sing me a song") == 1 && shown("Draw me a cat") == 1 } } catch (e: Throwable) {
            println("DBG fragment " + compose.activity.supportFragmentManager.findFragmentById(com.quasavik.androidapp.R.id.fragmentContainer))
            compose.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().forEach { println("DBG root " + it.config) }
            compose.onAllNodes(androidx.compose.ui.test.hasText("", substring = true)).fetchSemanticsNodes().forEach { println("DBG text " + it.config) }
            throw e
        }
        assertEquals(0, shown("Wave"))

        compose.onNodeWithText("Outgoing").performClick()
        compose.waitUntil(10_000) { shown("Draw me a cat") == 1 && shown("Sing me a song") == 0 }
    }
}
