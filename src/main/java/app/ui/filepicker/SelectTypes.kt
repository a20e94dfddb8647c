package app.ui.filepicker

/** How FilePickerAction's files are picked: one photo or video, or several videos (callers pass the number). */
object SelectTypes {
    const val PHOTO_OR_VIDEO = 0
    const val VIDEOS = 1
}
