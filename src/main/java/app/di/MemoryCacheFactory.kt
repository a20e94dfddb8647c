/*
 * Supplies Coil's memory cache, capped at a quarter of the app's available memory.
 */
package app.di

import coil.memory.MemoryCache
import com.quasavik.androidapp.App

class MemoryCacheFactory(
    val app: App,
) : Function0<MemoryCache> {
    override fun invoke(): MemoryCache =
        MemoryCache
            .Builder(app.applicationContext)
            .apply { maxSizePercent(0.25) }
            .build()
}
