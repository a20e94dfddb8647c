/*
 * Uploads one picked attachment, either compressing it first or sending the file directly, with
 * progress written as a Float into progressState. On the compress path, upload happens only when
 * the compressor reports Done, in a new coroutine running CompressedFileUpload. On the direct
 * path, a successful result is stored in uploadStates under the same AttachmentUri key.
 */
package app.viewmodel.coroutines

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.ui.filepicker.AttachmentUri
import app.result.NetworkResult
import app.result.isFailure
import attachment.AttachmentResponse
import ks.CompressResult
import com.quasavik.androidapp.ui.viewModels.FilesViewModel
import app.viewmodel.ViewModelLauncher

class FileUploadJob(
    private val pickerResult: AttachmentUri,
    private val viewModel: FilesViewModel,
    private val progressState: MutableState<Float>,
    private val uploadStates: SnapshotStateMap<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>,
) {
    suspend fun run() {
        // The cast throws ClassCastException if any AttachmentUri other than Picked is passed in.
        val picked = pickerResult as AttachmentUri.Picked
        when (picked.mode) {
            UploadMode.COMPRESS -> {
                viewModel.fileCompressor.compress(
                    viewModel.application,
                    picked.file.name,
                    picked.uri,
                    picked.file,
                    picked.file.length(),
                    { value -> progressState.value = value },
                    { compressResult ->
                        when (compressResult) {
                            // Idle and Skipped end the callback without uploading or changing
                            // uploadStates.
                            CompressResult.Idle -> return@compress
                            CompressResult.Skipped -> return@compress
                            is CompressResult.Done -> ViewModelLauncher.launch(viewModel) {
                                // Receives the original pickerResult along with the same progress
                                // and upload-state holders used here.
                                CompressedFileUpload(viewModel, compressResult, pickerResult, progressState, uploadStates).run()
                            }
                        }
                    },
                )
            }
            else -> {
                val result = viewModel.fileUploader.uploadFile(
                    picked.file,
                    picked.mode,
                    progressState,
                )
                // On failure it returns early, so the matching uploadStates entry keeps its
                // previous value.
                if (result.isFailure()) {
                    return
                }
                if (result is NetworkResult.Success) {
                    // With ?., nothing is written when uploadStates has no entry for this
                    // pickerResult; no new key is added.
                    uploadStates[pickerResult]?.value = result
                }
            }
        }
    }
}
