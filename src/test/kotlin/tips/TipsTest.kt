package tips

import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performClick
import app.auth.bridge.BottomTab
import app.di.AppComponent
import app.prefs.SessionManager
import com.quasavik.androidapp.R
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J14: a feature intro (the feed's content tip, Discover's) shows on its tab until its close icon is tapped, which is remembered. */
@RunWith(RobolectricTestRunner::class)
class TipsTest : SignedInScreenTest() {
    init {
        // Past the intro tutorial: the main tabs start.
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
    }

    private val title get() = compose.activity.getString(R.string.feed_content_tip_title)

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theFeedTipClosesForGood() {
        compose.waitUntil(10_000) { shown(title) }

        compose.onNode(hasClickAction() and hasAnySibling(hasText(title))).performClick()
        compose.waitUntil(10_000) { !shown(title) }
        assertFalse(SessionManager(signedIn.app).prefs.getBoolean("FEED_CONTENT_TIP_VISIBILITY", true))
    }

    @Test
    fun theDiscoverTipClosesForGood() {
        selectTab(BottomTab.Discover)
        val discoverTitle = compose.activity.getString(R.string.discover_content_tip_title)
        compose.waitUntil(10_000) { shown(discoverTitle) }

        compose.onNode(hasClickAction() and hasAnySibling(hasText(discoverTitle))).performClick()
        compose.waitUntil(10_000) { !shown(discoverTitle) }
        // The value Discover reads at its next start.
        assertFalse(AppComponent.preferencesProvider(signedIn.component).getPreferences().getBoolean("CREATORS_CONTENT_TIP_VISIBILITY", true))
    }
}
