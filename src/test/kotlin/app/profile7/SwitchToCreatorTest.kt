package app.profile7

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.navigation.ScreenFactory
import app.onboarding.Creators
import app.prefs.SessionManager
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J41: a fan's "Switch" on the creator-account screen makes the account a creator's on the server. */
@RunWith(RobolectricTestRunner::class)
class SwitchToCreatorTest : SignedInScreenTest() {
    init {
        // Past the intro tutorial: the main tabs start (and load the signed-in user).
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
        signedIn.account.role = "fan"
    }

    private fun shown(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aFanSwitchesToACreatorAccount() {
        compose.runOnUiThread { compose.activity.globalRouter.router.navigateTo(ScreenFactory.create(Creators.SWITCH_TO_CREATOR)) }
        compose.waitUntil(10_000) { shown("Switch to creator account") && shown("Switch") }

        compose.onNodeWithText("Switch").performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); signedIn.account.role == "expert" })
    }
}
