package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import java.util.concurrent.Executor

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): no
 * server to fetch from, so a fetch completes at once and every key reads its default, as the SDK
 * does before any fetch (false, ""). The activated and default values are kept as the SDK keeps them
 * (activatedConfigsCache, defaultConfigsCache, read through getHandler), so the app's fetch callbacks run on them.
 */
class FirebaseRemoteConfig private constructor() {
    val activatedConfigsCache = ConfigCacheClient()
    val fetchedConfigsCache = ConfigCacheClient()
    val defaultConfigsCache = ConfigCacheClient()
    val executor: Executor = Executor { it.run() }
    val getHandler = ConfigGetParameterHandler(activatedConfigsCache, defaultConfigsCache)

    fun fetch(): Task<Void> = Tasks.forResult(null)

    fun getAll(): Map<String, String> = emptyMap()

    fun getBoolean(key: String): Boolean = DEFAULT_VALUE_FOR_BOOLEAN

    fun getString(key: String): String = DEFAULT_VALUE_FOR_STRING

    /** The end of an activation, as the SDK's: once the fetched values are stored as activated, the fetched copy is dropped. */
    fun updateActivatedConfigs(putTask: Task<*>): Boolean {
        if (!putTask.isSuccessful) return false
        fetchedConfigsCache.clear()
        return true
    }

    companion object {
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        const val DEFAULT_VALUE_FOR_STRING = ""
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
