/*
 * Feeds one picked video file through FilesViewModel.viewModelLauncher and waits until that file's
 * entry in the state map becomes a Success. It then checks that the backend received exactly the
 * file's bytes. The map is keyed by the AttachmentUri and holds a Loading state built around the
 * same progress value passed to the launcher, so the job and the entry share it.
 */
package app.viewmodel.coroutines

import android.net.Uri
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import app.repository.FileUploader
import app.result.NetworkResult
import app.ui.filepicker.AttachmentUri
import app.ui.filepicker.TagType
import attachment.AttachmentResponse
import com.quasavik.androidapp.ui.viewModels.FilesViewModel
import files.FileCacheImpl
import java.io.File
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.SignedInBackend

/** N10/J26: a video the file picker resolved goes through FileUploadJob (compressed, then uploaded) into its entry of the picker's map. */
@RunWith(RobolectricTestRunner::class)
class FileUploadJobTest {
    private val signedIn = SignedInBackend()

    @After
    fun tearDown() = signedIn.backend.shutdown()

    @Test
    fun pickedVideoIsCompressedAndUploaded() {
        // Built as the app's ViewModelFactory builds it.
        val viewModel = FilesViewModel(signedIn.app, FileUploader(signedIn.component.membershipService()), FileCacheImpl())
        // Byte i is i.toByte(), which wraps every 256, so index 300 holds 44. The pattern lets the
        // last assertion compare the content exactly.
        val bytes = ByteArray(3000) { it.toByte() }
        val file = File.createTempFile("clip", ".mp4").apply { writeBytes(bytes) }
        // Ready carries the temp file, its file Uri and the VIDEO tag.
        val picked = AttachmentUri.Ready(file, Uri.fromFile(file), TagType.VIDEO)
        val progress = mutableStateOf(0f)
        // As the picker puts it before the job starts.
        val states = mutableStateMapOf<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>(picked to mutableStateOf(NetworkResult.Loading(progress)))

        // The launcher receives the picked key, the shared progress and the map whose entry it is
        // expected to replace.
        viewModel.viewModelLauncher(picked, progress, states)

        // The result arrives asynchronously, so each check idles the main looper to deliver state
        // updates before reading the entry. awaitBackend returns whether the condition became
        // true.
        assertTrue(signedIn.awaitBackend { shadowOf(Looper.getMainLooper()).idle(); states.getValue(picked).value is NetworkResult.Success })
        // single() also fails the test if more than one upload reached the backend.
        assertArrayEquals(bytes, signedIn.backend.uploads.single().bytes)
    }
}
