/*
 * Stores stats in preferences as JSON under the key CacheSavedStatsTag, and Gson parses them back
 * when the base cache asks for them.
 */
package app.cache

import app.prefs.SessionManager
import com.google.gson.Gson
import socket.message.SocketEvent.UpdateConnectionsBadgeEvent.UserStatUpdatedEventData

class SavedStatsCache(
    private val gson: Gson,
    private val prefsStore: SessionManager
) : SocketUpdateCache<UserStatUpdatedEventData, Any>() {
    /**
     * A missing key gives null and skips parsing, which makes the base cache report that an update
     * is needed.
     */
    override fun getCacheStats() =
        prefsStore.prefs.getString("CacheSavedStatsTag", null).also { SessionManager.log("getCacheStats:$it") }
            ?.let {
                gson.fromJson(
                    it,
                    UserStatUpdatedEventData::class.java
                )
            }

    override fun saveCacheStats(stats: UserStatUpdatedEventData?) {
        prefsStore.prefs.edit()
            .putString(
                "CacheSavedStatsTag",
                stats?.let { gson.toJson(it) }
            )
            .apply()
    }


}
