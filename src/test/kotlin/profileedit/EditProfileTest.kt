package profileedit

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import app.navigation.Screen
import app.responses.MediaResponseTest
import com.quasavik.androidapp.R
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import profilesettings.ProfileSettingsFragment
import settings.SettingsTab
import testing.SignedInScreenTest
import java.io.ByteArrayInputStream

/**
 * J38: a signed-in fan opens Personal info from the settings menu; a taken nickname is refused on the screen; name, nickname
 * and about changed and saved reach the backend, and the screen goes back to the settings; the avatar is changed twice.
 */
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
        // J38: a nickname another account has is refused: the screen tells it under the field and stays.
        signedIn.backend.addAccount("ada@example.com", "secret-2").nickname = "ada"
        fields[2].performTextReplacement("ada")
        val save = activity.getString(R.string.edit_profile_bottom_button_text)
        compose.onNodeWithText(save).performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); screen.nicknameErrors.value != null })
        assertTrue(compose.onAllNodesWithText("This nickname is taken").fetchSemanticsNodes().isNotEmpty())
        assertEquals("fan", signedIn.account.nickname)

        fields[0].performTextReplacement("Ada")
        fields[2].performTextReplacement("ada_l")
        fields[3].performTextReplacement("Writes code")
        compose.onNodeWithText(save).performClick()
        val account = signedIn.account
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); account.nickname == "ada_l" })
        assertEquals(listOf("Ada", "ada_l", "Writes code"), listOf(account.name, account.nickname, account.about))
        // Saved: the screen goes back to the settings.
        assertTrue(signedIn.awaitBackend { shown() is ProfileSettingsFragment })

        // The avatar changed twice in the session, each time on a new visit of the form (a new picker): the photo tap, its
        // sheet's Choose a photo, the document picker answers with one; saved, the account's avatar is that upload (the session's n-th).
        Robolectric.setupContentProvider(MediaResponseTest.Documents::class.java, "avatar.documents")
        shadowOf(signedIn.app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.ACCESS_MEDIA_LOCATION)
        for ((index, name) in listOf("first.png", "second.png").withIndex()) {
            compose.onNodeWithText("Personal info").performScrollTo().performClick()
            val form = shown() as EditProfileFragment
            assertTrue(signedIn.awaitBackend { compose.waitForIdle(); form.nicknameField.value == "ada_l" })
            val photo = Uri.parse("content://avatar.documents/$name")
            shadowOf(activity.contentResolver).registerInputStream(photo, ByteArrayInputStream(ByteArray(100)))
            compose.onNodeWithContentDescription(activity.getString(R.string.change_avatar_description)).performClick()
            compose.waitUntil(10_000) { compose.onAllNodesWithText(activity.getString(R.string.picker_photo)).fetchSemanticsNodes().isNotEmpty() }
            compose.onNodeWithText(activity.getString(R.string.picker_photo)).performClick()
            compose.waitForIdle()
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(photo))
            assertTrue(signedIn.awaitBackend { compose.waitForIdle(); form.uploadedAttachment?.id == index + 1 })
            compose.onNodeWithText(save).performClick()
            assertTrue(signedIn.awaitBackend { compose.waitForIdle(); account.avatar.orEmpty().contains("/files/${index + 1}/") })
            assertTrue(signedIn.awaitBackend { shown() is ProfileSettingsFragment })
        }
    }
}
