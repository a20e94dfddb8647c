package app.viewmodel.coroutines

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.result.NetworkResult
import app.ui.filepicker.AttachmentUri
import attachment.AttachmentResponse
import com.quasavik.androidapp.ui.viewModels.FilesViewModel
import ks.CompressResult

/** FileUploadJob's second step for a compressed file: uploads it as a video; as in FileUploadJob, only a success is put into the picked file's entry. */
class CompressedFileUpload(
    private val viewModel: FilesViewModel,
    private val compressResult: CompressResult.Done,
    private val pickerResult: AttachmentUri,
    private val progressState: MutableState<Float>,
    private val uploadStates: SnapshotStateMap<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>,
) {
    suspend fun run() {
        val result = viewModel.fileUploader.uploadFile(compressResult.file, UploadMode.VIDEO, progressState)
        if (result is NetworkResult.Success) uploadStates[pickerResult]?.value = result
    }
}
