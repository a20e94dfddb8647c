/*
 * Supplies the empty snapshot map that PublishPostFragment creates lazily. It is keyed by picked
 * attachment, and each entry holds that attachment's upload result as a state, so Compose readers
 * see entries being added, removed or updated.
 */
package app.responses

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.ui.filepicker.AttachmentUri
import attachment.AttachmentResponse
import app.result.NetworkResult

object StateMapFactory : () -> SnapshotStateMap<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>> {
    override fun invoke(): SnapshotStateMap<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>> {
        return mutableStateMapOf<AttachmentUri, MutableState<NetworkResult<AttachmentResponse>>>()
    }
}
