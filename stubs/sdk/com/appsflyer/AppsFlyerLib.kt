package com.appsflyer

import android.content.Context
import android.util.Log
import java.util.UUID

/**
 * Stand-in for the AppsFlyer SDK (com.appsflyer:af-android-sdk, not served here): the install's
 * AppsFlyer id, made once and kept in preferences as the SDK does.
 */
class AppsFlyerLib private constructor() {
    fun getAppsFlyerUID(context: Context): String? {
        val prefs = context.getSharedPreferences("appsflyer-data", Context.MODE_PRIVATE)
        return prefs.getString("uid", null)
            ?: "${System.currentTimeMillis()}-${UUID.randomUUID().mostSignificantBits.toULong()}"
                .also { prefs.edit().putString("uid", it).apply() }
    }

    /** The id the app knows the user by, sent with each event. */
    private var customerUserId: String? = null

    fun setCustomerUserId(id: String?) {
        customerUserId = id
    }

    /** The SDK sends the event to AppsFlyer's servers; with none here it goes to the log. */
    fun logEvent(context: Context, eventName: String?, eventValues: Map<String, Any?>?) {
        Log.d("AppsFlyer", "logEvent $customerUserId $eventName $eventValues")
    }

    companion object {
        private val instance = AppsFlyerLib()

        @JvmStatic
        fun getInstance(): AppsFlyerLib = instance
    }
}
