package app.responses

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.ui.filepicker.Attachment
import app.model.media.MediaResponse
import app.result.NetworkResult

/**
 * Each call creates a new empty snapshot map, so every fragment's lazy property owns its own map,
 * and Compose observes entry changes.
 */
object StateMapFactory : () -> SnapshotStateMap<Attachment, MutableState<NetworkResult<MediaResponse>>> {
    override fun invoke(): SnapshotStateMap<Attachment, MutableState<NetworkResult<MediaResponse>>> {
        return mutableStateMapOf<Attachment, MutableState<NetworkResult<MediaResponse>>>()
    }
}
