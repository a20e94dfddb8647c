package app.prefs

import android.content.Context
import android.content.SharedPreferences

/**
 * Opened on first read of prefs, not when the provider is built.
 */
class PreferencesProvider(context: Context) {
    val prefs: SharedPreferences by lazy {
        context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
    }

    fun get(): SharedPreferences = prefs

    /** [prefs] under the names Discover's tips read and write them by. */
    fun getPreferences(): SharedPreferences = prefs
    fun preferences(): SharedPreferences = prefs
}
