package app.cache.key

import app.image.DecodeOptions
import java.io.File

/** A [Keyer] that handles local [File] paths. */
class FileKeyer(val addLastModifiedToFileCacheKey: Boolean) : Keyer<File> {

    override fun key(data: File, options: DecodeOptions): String? {
        // Appending the modification time gives an edited file a new key, so stale entries miss.
        return if (addLastModifiedToFileCacheKey) data.path + ':' + data.lastModified() else data.path
    }
}
