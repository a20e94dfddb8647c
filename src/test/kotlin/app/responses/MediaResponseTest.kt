package app.responses

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import app.auth.bridge.BottomNavigationFragment
import app.auth.bridge.BottomTab
import app.prefs.SessionManager
import app.navigation.Screen
import app.result.NetworkResult
import app.screens.ResponseScreen
import com.quasavik.androidapp.R
import java.io.ByteArrayInputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SignedInScreenTest
import tips.Tip

/**
 * J43: a creator opens a request sent to them (My Connections -> the sender -> the request), picks the answer's video
 * through the file picker (its upload goes into the screen's map), types a text and sends the answer; the backend holds
 * it and the screen shows the request answered under the creator's name.
 */
@RunWith(RobolectricTestRunner::class)
class MediaResponseTest : RequestScreenTest() {
    /** The phone's documents as the picker's result reaches the app: a content uri of a video (of a photo: .png). */
    class Documents : ContentProvider() {
        override fun onCreate() = true
        override fun getType(uri: Uri) = if (uri.path!!.endsWith(".png")) "image/png" else "video/mp4"
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) = null
        override fun insert(uri: Uri, values: ContentValues?) = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, s: String?, a: Array<String>?) = 0
    }

    // Set before MainActivity starts (it loads My Connections at once); the tab's first-visit tip has been seen.
    private val sent = signedIn.backend.run { connections.send(addAccount("ann@example.com", "secret-2", "Ann", "Lee"), signedIn.account, "video", 15f) }
        .apply { message = "A short video, please" }
    init {
        signedIn.account.name = "Cleo"
        signedIn.account.lastName = "Day"
        SessionManager(signedIn.app).prefs.edit().putBoolean("tutorial_was_shown", true)
            .putStringSet("ShownTips", setOf(Tip.MyConnectionsTip.tipKey)).commit()
    }

    @Test
    fun requestIsOpenedAndAnsweredWithAPickedVideo() {
        val activity = compose.activity
        val screen = openRequest("Ann", "A short video, please")
        assertTrue(sent.viewed)

        // Attach file -> the picker's sheet -> Choose a video -> the document picker answers with the video.
        val video = Uri.parse("content://answer.documents/clip.mp4")
        Robolectric.setupContentProvider(Documents::class.java, "answer.documents")
        shadowOf(activity.contentResolver).registerInputStream(video, ByteArrayInputStream(ByteArray(2000) { it.toByte() }))
        shadowOf(signedIn.app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.ACCESS_MEDIA_LOCATION)
        compose.onNodeWithText("Attach file").performScrollTo().performClick()
        compose.onNodeWithText("Choose a video").performClick()
        compose.waitForIdle()
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(video))
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); screen()!!.responseMap.values.singleOrNull()?.value is NetworkResult.Success })
        val upload = signedIn.backend.uploads.single()

        compose.onNode(hasSetTextAction()).performTextInput("Here it is")
        compose.onNodeWithText("Send answer").performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); sent.completed })
        assertEquals(listOf(upload.id, "Here it is"), listOf(sent.answerMediaId, sent.answerComment))
        assertEquals(2000, upload.bytes.size)
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); screen()?.responseItem?.request?.getInfo()?.isCompleted == true })
        compose.onNodeWithText("Send answer").assertDoesNotExist()
        compose.onNodeWithText("Here it is").assertExists()
        // The answer is headed by who answered (Cleo), only the request by Ann.
        assertEquals(1, compose.onAllNodes(hasText("Ann Lee")).fetchSemanticsNodes().size)

        // The answer went up hidden on Cleo's wall; the response dialog's "Make it public" shows it there.
        val post = signedIn.backend.posts.single()
        assertTrue(post.hidden)
        compose.onNodeWithText("Make it public").performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); !post.hidden })
        compose.onNodeWithText("Make it public").assertDoesNotExist()
    }

    /** The thanks sheet left open goes with its activity (turned, then closed) without a reload or an event through the gone one. */
    @Test
    fun thanksSheetGoesWithTheActivity() {
        openRequest("Ann", "A short video, please")
        compose.onNode(hasSetTextAction()).performTextInput("Here it is")
        compose.onNodeWithText("Send answer").performClick()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); compose.onAllNodes(hasText("Make it public")).fetchSemanticsNodes().isNotEmpty() })
        // Turned: the request shows again, the sheet closed.
        compose.activityRule.scenario.recreate()
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); compose.onAllNodes(hasText("Here it is")).fetchSemanticsNodes().isNotEmpty() })
        compose.onNodeWithText("Make it public").assertDoesNotExist()
        compose.activityRule.scenario.moveToState(Lifecycle.State.DESTROYED)
        assertTrue(signedIn.backend.posts.single().hidden)
    }

    /** Turned on a request opened from My Connections, then on a plain tab: the same screen shows under the same tab. */
    @Test
    fun turnKeepsTheScreenAndItsTab() {
        fun turnedShows(tab: BottomTab) {
            compose.activityRule.scenario.recreate()
            compose.waitForIdle()
            val bar = compose.activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as BottomNavigationFragment
            assertEquals(listOf(tab.tabId, tab.icon.screenKey), listOf(bar.binding.bottomNavigation.selectedItemId, bar.currentTabFragment?.tag))
        }
        val screen = openRequest("Ann", "A short video, please")
        // The attach's sheet, open while turned, closes.
        shadowOf(signedIn.app).grantPermissions(Manifest.permission.READ_MEDIA_VIDEO, Manifest.permission.ACCESS_MEDIA_LOCATION)
        compose.onNodeWithText("Attach file").performScrollTo().performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Choose a video")).fetchSemanticsNodes().isNotEmpty() }
        turnedShows(BottomTab.MyConnections)
        compose.onNodeWithText("Choose a video").assertDoesNotExist()
        assertTrue(screen()!!.requireView().isShown)
        selectTab(BottomTab.MyProfile)
        turnedShows(BottomTab.MyProfile)
    }

    /** A private request sent to this creator shows the answer tip; its "Got it!" hides it and keeps it seen. */
    @Test
    fun answerTipIsDismissed() {
        sent.isPrivate = true
        val activity = compose.activity
        compose.runOnUiThread { activity.globalRouter.router.navigateTo(Screen.create(ResponseScreen(sent.id))) }
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); compose.onAllNodes(hasText("Got it!")).fetchSemanticsNodes().isNotEmpty() })
        compose.onNodeWithText("Got it!").performClick()
        compose.waitForIdle()
        compose.onNodeWithText("Got it!").assertDoesNotExist()
        assertTrue(Tip.AnswerOnRequestTip.tipKey in SessionManager(signedIn.app).prefs.getStringSet("ShownTips", null)!!)
    }
}
