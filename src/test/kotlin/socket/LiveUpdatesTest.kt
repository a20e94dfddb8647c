package socket

import androidx.compose.ui.test.hasText
import androidx.lifecycle.ViewModelProvider
import app.auth.bridge.BottomNavigationFragment
import app.auth.bridge.BottomTab
import app.prefs.SessionManager
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest
import tips.Tip

/** N4: a signed-in start opens the notification socket; a request arriving while My Connections shows appears in its list and on the tab's badge, with no refresh. */
@RunWith(RobolectricTestRunner::class)
class LiveUpdatesTest : SignedInScreenTest() {
    init {
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true)
            .putStringSet("ShownTips", setOf(Tip.MyConnectionsTip.tipKey)).commit()
    }

    @Test
    fun aNewRequestShowsWithoutARefresh() {
        val activity = compose.activity
        val bar = { activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as BottomNavigationFragment }
        compose.runOnUiThread { bar().binding.bottomNavigation.selectedItemId = BottomTab.MyConnections.tabId }
        // The socket's first counters (connection_established) have arrived.
        val socket = ViewModelProvider(activity)[ConnectionsViewModel::class.java].socketRepository
        compose.waitUntil(10_000) { socket.messageCache.cacheStats != null }

        // Ann sends a request; the server pushes the fan's new counters.
        val ann = signedIn.backend.addAccount("ann@example.com", "secret-2", "Ann", "Lee")
        signedIn.backend.connections.send(ann, signedIn.account, "video", 15f).message = "Sing me a song"
        signedIn.backend.updateStats(signedIn.account) { it["badge"] = 1 }
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Ann", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        compose.waitUntil(10_000) { bar().binding.bottomNavigation.getBadge(BottomTab.MyConnections.tabId)?.number == 1 }
    }
}
