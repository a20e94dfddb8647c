package app.profile.screen

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.ui.filepicker.AttachmentUri

/**
 * Each call returns a new empty list, so every fragment gets its own attachments.
 */
object ChatStateFactory : () -> SnapshotStateList<AttachmentUri> {
    override fun invoke() = SnapshotStateList<AttachmentUri>()
}
