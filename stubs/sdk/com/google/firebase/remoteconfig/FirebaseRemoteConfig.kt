package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/**
 * Stand-in for Firebase Remote Config (com.google.firebase:firebase-config, not served here): no
 * server to fetch from, so a fetch completes at once and every key reads its default, as the SDK
 * does before any fetch (false, "").
 */
class FirebaseRemoteConfig private constructor() {
    fun fetch(): Task<Void> = Tasks.forResult(null)

    fun getAll(): Map<String, String> = emptyMap()

    fun getBoolean(key: String): Boolean = DEFAULT_VALUE_FOR_BOOLEAN

    fun getString(key: String): String = DEFAULT_VALUE_FOR_STRING

    companion object {
        const val DEFAULT_VALUE_FOR_BOOLEAN = false
        const val DEFAULT_VALUE_FOR_STRING = ""
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = instance
    }
}
