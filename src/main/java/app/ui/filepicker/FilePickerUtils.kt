package app.ui.filepicker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.result.NetworkResult
import attachment.AttachmentResponse

/** The chat input's attachment delete: drops the picked file and its upload from the screen's state map. */
object FilePickerUtils {
    fun handleUri(state: SnapshotStateMap<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>, uri: AttachmentUri) {
        state.remove(uri)
    }
}

/** [FilePickerUtils.handleUri] in the form the request form's attachment delete (app.connections.EventHandler) calls it. */
fun SnapshotStateMap<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>.addFile(uri: AttachmentUri) = FilePickerUtils.handleUri(this, uri)
