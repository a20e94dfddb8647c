package app.ui.filepicker

import android.net.Uri
import attachment.AttachmentResponse
import java.io.File

/** A file the picker resolved (copied into the cache, or why not), or an already uploaded one; the key of the upload-state maps. */
sealed class AttachmentUri {
    object Empty : AttachmentUri()
    object Loading : AttachmentUri()
    data class Failed(val uri: Uri) : AttachmentUri()
    /** A picked file copied into the cache, as FileUploadJob takes it: uploaded in its [mode] (app.viewmodel.coroutines.UploadMode). */
    sealed class Picked : AttachmentUri() {
        abstract val file: File
        abstract val uri: Uri
        abstract val mode: Int
    }
    data class Ready(override val file: File, override val uri: Uri, val tagType: TagType) : Picked() {
        /** Images go up as they are; videos are compressed first. */
        override val mode: Int get() = if (tagType == TagType.VIDEO) app.viewmodel.coroutines.UploadMode.COMPRESS else app.viewmodel.coroutines.UploadMode.IMAGE
    }
    data class Remote(val attachment: AttachmentResponse) : AttachmentUri()

    /** The file's kind (the publish screen's analytics): a resolved or uploaded image or video, ANY for the rest. */
    val type: bottomsheet.MediaType
        get() = when (this) {
            is Ready -> if (tagType == TagType.VIDEO) bottomsheet.MediaType.VIDEO else bottomsheet.MediaType.IMAGE
            is Remote -> when (attachment.getMediaType()) {
                app.communication.CommunicationType.Video -> bottomsheet.MediaType.VIDEO
                app.communication.CommunicationType.Image -> bottomsheet.MediaType.IMAGE
                else -> bottomsheet.MediaType.ANY
            }
            else -> bottomsheet.MediaType.ANY
        }
}
