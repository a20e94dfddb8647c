/*
 * Persists one UserStatUpdatedEventData as JSON in the SessionManager preferences under its own
 * key. The base cache can then reload the last saved stats once its in-memory copy is empty.
 */
package app.cache

import app.prefs.SessionManager
import com.google.gson.Gson
import socket.message.SocketEvent.UpdateConnectionsBadgeEvent.UserStatUpdatedEventData

class FullConnectionStatsCache(
    private val gson: Gson,
    private val prefsStore: SessionManager
) : SocketUpdateCache<UserStatUpdatedEventData, Any>() {
    override fun getCacheStats() =
        prefsStore.prefs.getString("FullConnectionCacheSavedStatsTag", null)
            .also { SessionManager.log("getFullConnectionCacheStats:$it") }
            ?.let {
                gson.fromJson(
                    it,
                    UserStatUpdatedEventData::class.java
                )
            }

    /**
     * Passing null removes the key from the preferences, so a later getCacheStats returns null.
     */
    override fun saveCacheStats(stats: UserStatUpdatedEventData?) {
        prefsStore.prefs.edit()
            .putString(
                "FullConnectionCacheSavedStatsTag",
                stats?.let { gson.toJson(it) }
            )
            .apply()
    }
}
