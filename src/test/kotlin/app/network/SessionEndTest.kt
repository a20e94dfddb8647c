package app.network

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import app.prefs.SessionManager
import com.quasavik.androidapp.ui.abstractClasses.mainActivity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SignedInScreenTest

/**
 * N8/J9: once the access token expired, the list opened then (the own profile's Followers) shows the answer of its
 * call retried with the refreshed token; once the refresh token is revoked too, the profile's reload back in the
 * foreground fails to refresh, and the app signs out and starts again.
 */
@RunWith(RobolectricTestRunner::class)
class SessionEndTest : SignedInScreenTest() {
    init {
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theListOpenedAfterExpiryShowsThenARefusedRefreshSignsOut() {
        val backend = signedIn.backend
        val activity = compose.activity
        backend.addAccount("cid@example.com", "secret-4", "Cid", "Fox").following += signedIn.account.id
        // My Profile, opened by the app's link to the tab.
        compose.runOnUiThread { activity.deepLinkRouter.route(Intent(Intent.ACTION_VIEW, Uri.parse("exampleapp://openTab/tab4"))) }
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); shown("Followers") })
        backend.expireAccessTokens()
        compose.onNodeWithText("Followers").performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); shown("Cid Fox") })

        backend.expireAccessTokens()
        backend.revokeRefreshTokens()
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        compose.waitForIdle()
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); activity.isFinishing })
        assertNull(activity.sessionManager.getToken())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
