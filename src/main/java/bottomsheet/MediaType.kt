package bottomsheet

/** The kind of file a picker sheet item opens the document picker for, as a MIME filter. */
enum class MediaType(val mimeType: String) {
    ANY("*/*"),
    IMAGE("image/*"),
    VIDEO("video/*"),
}
