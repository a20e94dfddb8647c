package com.quasavik.androidapp.ui.abstractClasses.mainActivity

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import app.auth.bridge.BottomNavigationFragment
import app.prefs.SessionManager
import com.quasavik.androidapp.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** The system back leaves a screen as its toolbar's back does (a screen on My Profile, back to the profile, then to the feed); at the feed's start it closes the app. */
@RunWith(RobolectricTestRunner::class)
class SystemBackTest : SignedInScreenTest() {
    init {
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun backLeavesAScreenThenClosesTheAppAtTheFeed() {
        val activity = compose.activity
        compose.runOnUiThread { activity.deepLinkRouter.route(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://openTab/tab4/blocked"))) }
        compose.waitUntil(10_000) { shown("Blocked accounts") }
        val back = { compose.runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() } }
        back()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); !shown("Blocked accounts") })
        // The profile is My Profile's root: back leaves the tab for the feed, and at the feed's start closes the app.
        val bar = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as BottomNavigationFragment
        back()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); bar.binding.bottomNavigation.selectedItemId == R.id.navigation_feed })
        assertFalse(activity.isFinishing)
        back()
        assertTrue(activity.isFinishing)
    }
}
