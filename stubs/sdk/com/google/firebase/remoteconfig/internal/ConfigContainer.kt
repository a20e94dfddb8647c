package com.google.firebase.remoteconfig.internal

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import org.json.JSONObject
import java.util.Date

/** Stand-in for the SDK's ConfigContainer: one set of values and when it was fetched. */
class ConfigContainer(val configs: JSONObject, val fetchTime: Date)

/** Stand-in for the SDK's ConfigCacheClient: holds one container in memory (the SDK also keeps it on disk). */
class ConfigCacheClient {
    @Volatile
    var container: ConfigContainer? = null
        private set

    fun put(container: ConfigContainer): Task<ConfigContainer> {
        this.container = container
        return Tasks.forResult(container)
    }

    fun clear() {
        container = null
    }
}

/** Stand-in for the SDK's ConfigGetParameterHandler: reads a key from the activated values, else from the defaults. */
class ConfigGetParameterHandler(val activatedConfigsCache: ConfigCacheClient, val defaultConfigsCache: ConfigCacheClient) {
    private val listeners = mutableListOf<(String, ConfigContainer) -> Unit>()

    /** Adds a listener told of each key read from the activated values (the SDK's personalization hook). */
    fun addListener(listener: (String, ConfigContainer) -> Unit) {
        synchronized(listeners) { listeners.add(listener) }
    }

    fun callListeners(key: String, container: ConfigContainer?) {
        if (container == null) return
        synchronized(listeners) { listeners.toList() }.forEach { it(key, container) }
    }

    companion object {
        fun getConfigsFromCache(cache: ConfigCacheClient): ConfigContainer? = cache.container

        fun logParameterValueDoesNotExist(key: String, valueType: String) {
            android.util.Log.w("FirebaseRemoteConfig", "No value of type '$valueType' exists for parameter key '$key'.")
        }
    }
}
