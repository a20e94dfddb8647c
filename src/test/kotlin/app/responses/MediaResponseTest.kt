package app.responses

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentFactory
import app.navigation.Screen
import app.navigation.ScreenFactory
import app.repository.FileUploader
import app.result.NetworkResult
import app.ui.filepicker.AttachmentUri
import attachment.AttachmentResponse
import com.quasavik.androidapp.R
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.SignedInScreenTest

/** J43: a creator opens a request sent to them (the screen RequestNavigator opens) and answers it with an uploaded file and text. */
@RunWith(RobolectricTestRunner::class)
class MediaResponseTest : SignedInScreenTest() {
    @Test
    fun requestIsOpenedAndAnswered() {
        val backend = signedIn.backend
        val sent = backend.connections.send(backend.addAccount("ann@example.com", "secret-2"), signedIn.account, "video", 15f)
            .apply { message = "A short video, please" }
        val activity = compose.activity
        // As RequestNavigator opens it: by class name, the request id under "requestDataTag".
        val request = object : ScreenFactory {
            override fun create(argument: FragmentFactory) = argument.instantiate(javaClass.classLoader!!, "app.responses.MediaResponseFragment")
                .apply { arguments = bundleOf("requestDataTag" to sent.id) }
        }
        compose.runOnUiThread { activity.globalRouter.router.navigateTo(Screen.create(request)) }
        val screen = { compose.waitForIdle(); activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) as MediaResponseFragment }
        assertTrue(signedIn.awaitBackend { screen().responseItem != null })
        assertTrue(sent.viewed)
        compose.onNodeWithText("A short video, please").assertExists()

        // The answer's file, uploaded as the picker uploads it into the screen's map.
        val file = File.createTempFile("answer", ".mp4").apply { writeBytes(ByteArray(2000) { it.toByte() }) }
        val upload = runBlocking { FileUploader(signedIn.component.membershipService()).uploadFile(file, 3, mutableStateOf(0f)) }
        val media = (upload as NetworkResult.Success<*>).value as AttachmentResponse
        compose.runOnUiThread {
            screen().responseMap[AttachmentUri.Remote(media)] = mutableStateOf(NetworkResult.Success(media))
            screen().messageText.value = "Here it is"
        }
        compose.onNodeWithText("Send answer").performClick()

        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); sent.completed })
        assertEquals(listOf(media.id, "Here it is"), listOf(sent.answerMediaId, sent.answerComment))
        assertTrue(signedIn.awaitBackend { compose.waitForIdle(); screen().responseItem?.request?.getInfo()?.isCompleted == true })
        compose.onNodeWithText("Here it is").assertExists()
    }
}
