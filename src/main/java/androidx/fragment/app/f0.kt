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

    /** Outline in compiled-form layouts: the modifier's materializer runs on [updater], then the content's group starts. */
    fun f(changed: Int, materializer: Function3<Any?, androidx.compose.runtime.Composer, Int, Unit>, updater: Any?,
          composer: androidx.compose.runtime.Composer, key: Int) {
        materializer.invoke(updater, composer, changed)
        composer.startReplaceableGroup(key)
    }
}
