/*
 * Sets up an answered request on the stub backend, with the answer's video uploaded through
 * FileUploader. It then opens the response screen and goes from the answer to the full-screen
 * player and its download. Screen lookups go through a lambda that idles Compose first, so each
 * read sees the fragment the last navigation settled on. The download is checked on the shadow
 * DownloadManager, which records requests instead of running them.
 */
package app.player.fragment

import android.app.DownloadManager
import android.content.Context
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import app.navigation.Screen
import app.repository.FileUploader
import app.responses.MediaResponseFragment
import app.result.NetworkResult
import app.screens.ResponseScreen
import attachment.AttachmentResponse
import com.quasavik.androidapp.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SignedInScreenTest

/** J29: on an answered request, a tap on the answer's video opens it full screen; its download button downloads the original. */
@RunWith(RobolectricTestRunner::class)
class VideoPlayerTest : SignedInScreenTest() {
    @Test
    fun answerVideoOpensFullScreenAndDownloads() {
        val backend = signedIn.backend
        // A video request from the signed-in user to a new account; the steps below mark it
        // answered.
        val sent = backend.connections.send(signedIn.account, backend.addAccount("ann@example.com", "secret-2"), "video", 5f)
        // A 2000-byte temp file; each byte is the low eight bits of its index.
        val file = File.createTempFile("answer", ".mp4").apply { writeBytes(ByteArray(2000) { it.toByte() }) }
        // Uploaded before the screen opens, so the answer can point at stored media. The progress
        // state is new and nothing else reads it.
        val upload = runBlocking { FileUploader(signedIn.component.membershipService()).uploadFile(file, 3, mutableStateOf(0f)) }
        // The cast fails the test at once if the upload did not succeed.
        sent.answerMediaId = ((upload as NetworkResult.Success<*>).value as AttachmentResponse).id
        sent.completed = true
        val activity = compose.activity
        // Idles Compose before reading the container, so a read never sees the fragment from
        // before a pending navigation.
        val screen = { compose.waitForIdle(); activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) }
        compose.runOnUiThread { activity.globalRouter.router.navigateTo(Screen.create(ResponseScreen(sent.id))) }
        // The screen is ready once its response item has loaded from the backend.
        assertTrue(signedIn.awaitBackend { (screen() as? MediaResponseFragment)?.responseItem != null })

        // The answer's video: the clickable frame holding the play, sound and delete buttons.
        compose.onNode(hasClickAction() and hasAnyChild(hasClickAction())).performClick()
        // The cast fails if the tap did not open the player.
        val player = screen() as VideoPlayerFragment
        assertTrue(player.urls.original!!.endsWith(".mp4"))

        // Taps the last clickable node; the checks below treat it as the download button.
        compose.onAllNodes(hasClickAction()).onLast().performClick()
        val downloads = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        // Exactly one request, and it is for the original URL.
        assertEquals(1, downloads.requestCount)
        assertEquals(player.urls.original, shadowOf(downloads.getRequest(0)).uri.toString())
    }
}
