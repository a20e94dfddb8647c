/*
 * Four states for the attachment row: nothing chosen, failed, in progress with observable
 * progress, or finished with the uploaded attachment.
 */
package app.attachfile

import androidx.compose.runtime.State
import attachment.AttachmentResponse

sealed class AttachFileViewState{
    object IdleState: AttachFileViewState()
    object ErrorState: AttachFileViewState()
    class UploadOrCompressProgress(val progress: State<Float>): AttachFileViewState()
    class FinishedLoading(val file: AttachmentResponse): AttachFileViewState()
}
