package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.result.NetworkResult
import app.ui.filepicker.AttachmentUri
import attachment.AttachmentResponse

/** The picked files of a form and their uploads, as app.ui.filepicker.FilePickerController fills them. */
typealias ResultHolder = SnapshotStateMap<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>

/** The upload states, in the map's order. */
val ResultHolder.results: List<MutableState<NetworkResult<AttachmentResponse>>> get() = values.toList()
