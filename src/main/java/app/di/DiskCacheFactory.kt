/*
 * Supplies Coil's disk cache, stored in an image-cache folder under the app's cache directory.
 */
package app.di

import coil.disk.DiskCache as Cache
import imagecache.ImageCacheFiles
import app.cache.path.StoragePath
import com.quasavik.androidapp.App

class DiskCacheFactory(
    val app: App,
) : Function0<Cache> {
    override fun invoke(): Cache =
        Cache.Builder()
            .apply {
                directory(StoragePath.fromFile(ImageCacheFiles.resolveImageCacheFile(app.applicationContext.cacheDir)))
                // Coil caps the cache at a quarter of the directory volume's size.
                maxSizePercent(0.25)
            }
            .build()
}
