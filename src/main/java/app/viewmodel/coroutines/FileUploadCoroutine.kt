/*
 * Uploads one picked attachment, passing progressState to the uploader, and on success writes the
 * result into the shared map entry for the key.
 */
package app.viewmodel.coroutines

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.result.NetworkResult
import app.result.isFailure
import app.ui.filepicker.AttachmentUri
import attachment.AttachmentResponse
import com.quasavik.androidapp.ui.viewModels.FilesViewModel

class FileUploadCoroutine(
    private val viewModel: FilesViewModel,
    private val fileSource: AttachmentUri,
    private val fileKey: AttachmentUri,
    private val progressState: MutableState<Float>,
    private val progressMap: SnapshotStateMap<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>
) {
    /**
     * Requires a Picked file source and a Picked key; any other subtype throws
     * ClassCastException at the cast.
     */
    suspend fun run() {
        val result = viewModel.fileUploader.uploadFile(
            file = (fileSource as AttachmentUri.Picked).file,
            type = (fileKey as AttachmentUri.Picked).mode,
            progressState = progressState
        )

        // Only a Success replaces the entry. On failure the entry keeps its old value, and a key
        // with no entry stays absent rather than being added.
        if (!result.isFailure() && result is NetworkResult.Success) {
            progressMap[fileKey]?.value = result
        }
    }
}
