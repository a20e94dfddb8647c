package app.cache.path

import java.io.File
import okio.Path
import okio.Path.Companion.toOkioPath

/** A file as the okio path Coil's disk cache takes. */
object StoragePath {
    @JvmStatic
    fun fromFile(file: File): Path = file.toOkioPath()
}
