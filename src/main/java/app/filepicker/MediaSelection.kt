package app.filepicker

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.result.NetworkResult
import app.ui.filepicker.AttachmentUri
import attachment.AttachmentResponse

/** A screen's picked files: the file picker's map of each picked file to its upload. */
class MediaSelection(val uploads: SnapshotStateMap<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>) {
    val selectedFiles: List<AttachmentUri> get() = uploads.keys.toList()
    /** The picked files' upload states, in the order they were picked. */
    val uploadResults: List<MutableState<NetworkResult<AttachmentResponse>>> get() = uploads.values.toList()
}

object MediaSelectionUtils {
    /** Drops a picked file and its upload. */
    fun remove(selection: MediaSelection, file: AttachmentUri) {
        selection.uploads.remove(file)
    }
}
