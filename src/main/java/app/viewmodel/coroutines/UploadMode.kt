package app.viewmodel.coroutines

/** How FileUploadJob sends a picked file: as FileUploader's image (1) or video (3) type, or COMPRESS: compressed first, then sent as a video. */
object UploadMode {
    const val IMAGE = 1
    const val VIDEO = 3
    const val COMPRESS = 4
}
