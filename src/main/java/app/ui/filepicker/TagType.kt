package app.ui.filepicker

/** The kind of media a picked file is, from its MIME type. */
enum class TagType { IMAGE, VIDEO }
