/*
 * Keeps two copies of socket-pushed stats: the old copy is the last one saved, and the new copy is
 * the latest one received. Callers set newCacheStats, then call isCacheNeedUpdate, which compares
 * the two; on first use getOldCacheStats loads the old copy from the subclass store.
 * saveCurrentCacheStats then writes the new copy, promotes it to old and clears the
 * pull-to-refresh flag.
 */
package app.cache

import androidx.activity.p_2

abstract class SocketUpdateCache<T : Any, P : Any> {

    @JvmField
    var updateFromPullToRefresh: Boolean = false

    @JvmField
    var oldCacheStats: T? = null
    @JvmField
    var newCacheStats: T? = null

    /** oldCacheStats, as the socket client names it. */
    var savedStats: T?
        get() = oldCacheStats
        set(value) { oldCacheStats = value }

    /** newCacheStats, as the socket client names it. */
    @get:JvmName("cacheStatsValue")
    var cacheStats: T?
        get() = newCacheStats
        set(value) { newCacheStats = value }

    /**
     * Checks run in order: a pending pull-to-refresh gives true, then missing stored stats give
     * true, then equals decides. For example, equal old and new stats with the flag clear give
     * false.
     */
    fun isCacheNeedUpdate(): Boolean {
        log("isCacheNeedUpdate start")
        return if (updateFromPullToRefresh) {
            log("isCacheNeedUpdate isUpdateNeedFromPullToRefresh == true , return true")
            true
        } else {
            if (getOldCacheStats() == null) {
                log("isCacheNeedUpdate getOldCacheStats() == null")
                true
            } else {
                if (getOldCacheStats() != newCacheStats) {
                    log("isCacheNeedUpdate savedOldCacheStats != newCacheStats")
                    true
                } else {
                    log("isCacheNeedUpdate savedOldCacheStats == newCacheStats return false")
                    false
                }
            }
        }
    }

    fun log(text: String) {
        p_2.j0("CacheWithSocketUpdate:${this.javaClass.simpleName}:$text")
    }

    fun saveCurrentCacheStats() {
        log("saveCurrentCacheStats is newCacheStats NULL:${newCacheStats == null}")
        saveCacheStats(newCacheStats)
        // After this promotion, the next check compares against the stats just saved without
        // reading storage again.
        oldCacheStats = newCacheStats
        updateFromPullToRefresh = false
    }

    fun getOldCacheStats(): T? {
        if (oldCacheStats == null) {
            log("getOldCacheStats == null load from sessionManager")
            oldCacheStats = getCacheStats()
        }
        log("getOldCacheStats is null:${oldCacheStats == null}")
        return oldCacheStats
    }

    abstract fun getCacheStats(): T?
    abstract fun saveCacheStats(stats: T?)
}
