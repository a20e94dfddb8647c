package app.profile.screen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.result.NetworkResult
import app.ui.filepicker.AttachmentUri
import attachment.AttachmentResponse

/**
 * Each call returns a new empty map of picked files and their uploads, so every fragment gets its own attachments.
 */
object ChatStateFactory : () -> SnapshotStateMap<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>> {
    override fun invoke() = mutableStateMapOf<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>()
}
