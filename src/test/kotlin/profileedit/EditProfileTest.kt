package profileedit

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import app.navigation.Screen
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import profilesettings.ProfileSettingsFragment
import settings.SettingsTab
import testing.SignedInScreenTest

/** J38: a signed-in fan opens Personal info from the settings menu, changes name, nickname and about, saves; the backend and the form hold the change. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest : SignedInScreenTest() {
    @Test
    fun savedChangesReachTheBackendAndShow() {
        val activity = compose.activity
        val shown = { compose.waitForIdle(); activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        // The main tabs (app.auth.bridge.BottomNavigationFragment) load the signed-in profile on start; the test opens the
        // settings through the router instead (landing on the tabs needs app.feed.FeedFragment), so it loads it as they do.
        compose.runOnUiThread { ViewModelProvider(activity)[ProfileViewModel::class.java].refreshMyUserProfile {} }
        compose.runOnUiThread { activity.globalRouter.router.newRootScreen(Screen.ScreenUtils.replaceScreen(SettingsTab)) }
        assertTrue(shown() is ProfileSettingsFragment)
        compose.onNodeWithText("Personal info").performScrollTo().performClick()
        val screen = shown() as EditProfileFragment
        // The form fills from the signed-in profile: the nickname the account has.
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); screen.nicknameField.value == "fan" })
        val fields = compose.onAllNodes(hasSetTextAction())
        fields[0].performTextReplacement("Ada")
        fields[2].performTextReplacement("ada_l")
        fields[3].performTextReplacement("Writes code")
        compose.onNodeWithText(activity.getString(R.string.edit_profile_bottom_button_text)).performClick()
        val account = signedIn.account
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); account.nickname == "ada_l" })
        assertEquals(listOf("Ada", "ada_l", "Writes code"), listOf(account.name, account.nickname, account.about))
        // The profile the app reloads after the save fills the form again.
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); screen.avatarError.value?.userInfo?.nickname == "ada_l" })
        compose.onNodeWithText("Writes code").assertExists()
    }
}
