package app.cache.key

import app.image.DecodeOptions

/**
 * [Keyer]s generate String cache keys for objects.
 * Type [T] is equal to the [Keyer] subclass's generic type.
 */
interface Keyer<T : Any> {

    /**
     * Create a cache key for [data].
     *
     * @param data The data to create a key for.
     * @param options The [DecodeOptions] (e.g. [DecodeOptions.context]).
     *
     * @return The cache key.
     */
    fun key(data: T, options: DecodeOptions): String?
}
