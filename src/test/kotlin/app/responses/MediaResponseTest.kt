package app.responses

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.MutableLiveData
import app.media2.MediaResponseItem
import app.model.media.MediaResponse
import app.repository.FileUploader
import app.result.NetworkResult
import app.viewmodel.coroutines.GetRequestByIdJob
import app.viewmodel.coroutines.MediaRequestCompletion
import attachment.AttachmentResponse
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testing.SignedInBackend

/** J43: a creator opens a request sent to them and answers it with an uploaded file and a comment. */
@RunWith(RobolectricTestRunner::class)
class MediaResponseTest {
    private val signedIn = SignedInBackend()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    private fun open(id: Int): MediaResponseItem {
        val state = MutableLiveData<NetworkResult<MediaResponseItem>>(NetworkResult.Loading())
        runBlocking { GetRequestByIdJob(id, state, signedIn.connectionsViewModel).invoke(this) }
        ShadowLooper.idleMainLooper()
        return (state.value as NetworkResult.Success).data
    }

    @Test
    fun requestIsAnsweredWithAnUploadedFile() {
        val backend = signedIn.backend
        val fan = backend.addAccount("ann@example.com", "secret-2")
        val sent = backend.connections.send(fan, signedIn.account, "video", 15f).apply { message = "A short video, please" }
        assertEquals("A short video, please", open(sent.id).request?.getMessage())

        val file = File.createTempFile("answer", ".mp4").apply { writeBytes(ByteArray(2000) { it.toByte() }) }
        val upload = runBlocking { FileUploader(signedIn.component.membershipService()).uploadFile(file, 3, mutableStateOf(0f)) }
        val media = (upload as NetworkResult.Success<*>).value as AttachmentResponse
        val answer = MutableLiveData<NetworkResult<MediaResponse>>(NetworkResult.Loading())
        runBlocking { MediaRequestCompletion(answer, signedIn.connectionsViewModel, sent.id, media.id, "Here it is").run() }
        ShadowLooper.idleMainLooper()

        assertEquals(listOf(true, media.id, "Here it is"), listOf(sent.completed, sent.answerMediaId, sent.answerComment))
        val shown = open(sent.id).request!!
        assertEquals(listOf(media.id, "Here it is", true), listOf(shown.getMedia()?.id, shown.getCompletionComment(), shown.getInfo().isCompleted))
    }
}
