package app.viewmodel.coroutines

import app.result.NetworkResult
import app.result.isFailure
import app.ui.filepicker.AttachmentUri
import attachment.AttachmentResponse
import com.quasavik.androidapp.ui.viewModels.FilesViewModel
import files.FileSource

class FileUploadCoroutine(
    private val viewModel: FilesViewModel,
    private val fileSource: FileSource,
    private val fileKey: AttachmentUri,
    private val progressState: h0.m1_2<Float>,
    private val progressMap: r0.w_2<AttachmentUri, h0.m1_2<NetworkResult<AttachmentResponse>>>
) {
    /**
     * Requires a Local file source and a ChatAttachment key; any other subtype throws
     * ClassCastException at the cast.
     */
    suspend fun run() {
        val result = viewModel.uploadRepository.uploadFile(
            file = (fileSource as FileSource.Local).file,
            chatId = (fileKey as AttachmentUri.ChatAttachment).chatId,
            onProgress = progressState
        )

        // Only a success is stored; failures and keys absent from progressMap change nothing.
        if (!result.isFailure() && result is NetworkResult.Success) {
            progressMap[fileKey]?.value = result
        }
    }
}
