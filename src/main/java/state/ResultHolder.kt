package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.result.NetworkResult
import app.ui.filepicker.AttachmentUri
import attachment.AttachmentResponse

/** The picked files of a form and their uploads, as app.ui.filepicker.FilePickerController fills them. */
typealias ResultHolder = SnapshotStateMap<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>

/** The upload states: the ones already on the server (AttachmentUri.Remote) first, then the files picked (the map keeps no order). */
val ResultHolder.results: List<MutableState<NetworkResult<AttachmentResponse>>>
    get() = entries.sortedBy { it.key !is AttachmentUri.Remote }.map { it.value }
