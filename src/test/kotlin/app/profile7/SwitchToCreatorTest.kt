package app.profile7

import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import app.auth.bridge.BottomTab
import app.navigation.Screen
import app.prefs.SessionManager
import com.quasavik.androidapp.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.SettingsTab
import testing.SignedInScreenTest

/**
 * J41: a fan's settings row "Join the expert network" opens the creator-account screen; its "Switch" makes the account a
 * creator's on the server.
 */
@RunWith(RobolectricTestRunner::class)
class SwitchToCreatorTest : SignedInScreenTest() {
    init {
        // Past the intro tutorial: the main tabs start (and load the signed-in user).
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true).commit()
        signedIn.account.role = "fan"
    }

    private fun shown(res: Int) = compose.onAllNodes(hasText(compose.activity.getString(res))).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun aFanSwitchesToACreatorAccountFromTheSettings() {
        val activity = compose.activity
        // The own profile's settings icon opens the settings on the profile tab.
        selectTab(BottomTab.MyProfile)
        compose.waitForIdle()
        compose.runOnUiThread { activity.localCiceroneHolder.getCicerone(BottomTab.MyProfile).router.navigateTo(Screen.from(SettingsTab)) }
        compose.waitUntil(10_000) { shown(R.string.settings_join_the_expert_network) }

        compose.onNodeWithText(activity.getString(R.string.settings_join_the_expert_network)).performScrollTo().performClick()
        compose.waitUntil(10_000) { shown(R.string.switch_to_creator_account) && shown(R.string.switch_) }
        compose.onNodeWithText(activity.getString(R.string.switch_)).performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); signedIn.account.role == "expert" })
        // The switch screen closes; the settings, opened again, list the creator's rows.
        compose.waitUntil(10_000) { !shown(R.string.switch_to_creator_account) }
        compose.runOnUiThread { activity.localCiceroneHolder.getCicerone(BottomTab.MyProfile).router.navigateTo(Screen.from(SettingsTab)) }
        compose.waitUntil(10_000) { shown(R.string.kyc_verification_status) }
        assertTrue(!shown(R.string.settings_join_the_expert_network))
    }
}
