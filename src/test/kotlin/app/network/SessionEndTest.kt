package app.network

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

/** N8/J9: with the access token expired and the refresh token revoked, the profile's load can't refresh: the app signs out and starts again. */
@RunWith(RobolectricTestRunner::class)
class SessionEndTest : SignedInScreenTest() {
    init {
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
        signedIn.backend.expireAccessTokens()
        signedIn.backend.revokeRefreshTokens()
    }

    @Test
    fun aRefusedRefreshSignsOut() {
        val activity = compose.activity
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); activity.isFinishing })
        assertNull(activity.sessionManager.getToken())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
