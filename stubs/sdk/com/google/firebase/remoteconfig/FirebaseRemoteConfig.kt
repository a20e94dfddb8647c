package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.remoteconfig.internal.ConfigCacheClient
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigGetParameterHandler
import org.json.JSONObject
import java.util.Date
import java.util.concurrent.Executor

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): no
 * server to fetch from, so a fetch completes at once with the [published] values; a key it lacks reads its
 * default, as the SDK's do (false, ""). The activated and default values are kept as the SDK keeps them
 * (activatedConfigsCache, defaultConfigsCache, read through getHandler), so the app's fetch callbacks run on them.
 */
class FirebaseRemoteConfig private constructor() {
    val activatedConfigsCache = ConfigCacheClient()
    val fetchedConfigsCache = ConfigCacheClient()
    val defaultConfigsCache = ConfigCacheClient()
    val executor: Executor = Executor { it.run() }
    val getHandler = ConfigGetParameterHandler(activatedConfigsCache, defaultConfigsCache)

    /**
     * What the project's console publishes (a guess: the feed's top content and NFT tabs on, NFT info on cards, no NFT
     * tab disabled). A fetch hands them over; until then every key reads its default.
     */
    val published = mutableMapOf("isTopCreatorsAndTopContentEnable" to "true", "isNftCardsEnabled" to "true",
        "disabledNftTabs" to """{"disabledNftTabs":[]}""")
    private val fetched = mutableMapOf<String, String>()

    fun fetch(): Task<Void> {
        synchronized(fetched) { fetched.clear(); fetched.putAll(published) }
        return Tasks.forResult(null)
    }

    /** A fetch whose values are then activated: stored as the activated values, which the app's start check reads. */
    fun fetchAndActivate(): Task<Boolean> {
        fetch()
        activatedConfigsCache.put(ConfigContainer(JSONObject(getAll()), Date()))
        return Tasks.forResult(true)
    }

    fun getAll(): Map<String, String> = synchronized(fetched) { fetched.toMap() }

    fun getBoolean(key: String): Boolean = getAll()[key]?.toBoolean() ?: DEFAULT_VALUE_FOR_BOOLEAN

    fun getString(key: String): String = getAll()[key] ?: DEFAULT_VALUE_FOR_STRING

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
