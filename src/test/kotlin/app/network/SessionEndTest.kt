package app.network

import androidx.compose.ui.test.hasText
import androidx.lifecycle.Lifecycle
import app.navigation.ScreenFactory
import app.prefs.SessionManager
import app.profile.FollowTab
import app.profile3.OwnershipType
import app.result.NetworkResult
import app.screens.AccountTypeNavigation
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
 * N8/J9: once the access token expired, the list opened then (Followers) shows the answer of its call retried with the
 * refreshed token; once the refresh token is revoked too, the profile's reload back in the foreground signs out and
 * starts the app again.
 */
@RunWith(RobolectricTestRunner::class)
class SessionEndTest : SignedInScreenTest() {
    init {
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun theListOpenedAfterExpiryShowsThenARefusedRefreshSignsOut() {
        val backend = signedIn.backend
        val activity = compose.activity
        backend.addAccount("cid@example.com", "secret-4", "Cid", "Fox").following += signedIn.account.id
        compose.waitUntil(10_000) { activity.userViewModel.getMyUserProfileLiveData().value is NetworkResult.Success }
        backend.expireAccessTokens()
        compose.runOnUiThread {
            activity.globalRouter.router.navigateTo(ScreenFactory.create(AccountTypeNavigation(OwnershipType.YOUR, signedIn.account.id, FollowTab.FOLLOWERS)))
        }
        compose.waitUntil(10_000) { shown("Cid Fox") }

        backend.expireAccessTokens()
        backend.revokeRefreshTokens()
        compose.activityRule.scenario.moveToState(Lifecycle.State.CREATED)
        compose.activityRule.scenario.moveToState(Lifecycle.State.RESUMED)
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); activity.isFinishing })
        assertNull(activity.sessionManager.getToken())
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
