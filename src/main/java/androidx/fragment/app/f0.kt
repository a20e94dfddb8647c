/** The app's upload-type helpers under the scrambled name FileUploader calls: type 1 and 2 are images, 3 video, any other a plain file. */
package androidx.fragment.app

object f0 {
    /** MIME type the file part is sent with. */
    fun b(type: Int): String = when (type) {
        1, 2 -> "image/*"
        3 -> "video/*"
        else -> "*/*"
    }

    /** Tag sent beside the file. */
    fun d(type: Int): String = when (type) {
        1, 2 -> "image"
        3 -> "video"
        else -> "file"
    }
}
