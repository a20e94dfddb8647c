/*
 * Keeps session settings, namely the server base URL, a set of server URLs and the access token,
 * in a private SharedPreferences file. saveToken stores the token with a "Bearer " prefix.
 * getAccessToken and getToken return it exactly as stored, while the accessToken property strips
 * the prefix.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import androidx.activity.p_2
import com.quasavik.androidapp.R

class SessionManager(context: Context) {

    /**
     * The file name comes from the app_name string resource, so changing that resource changes
     * which file is read and written.
     */
    val prefs: SharedPreferences =
        context.getSharedPreferences(
            context.getString(R.string.app_name),
            Context.MODE_PRIVATE
        )

    /** [prefs] under the name the bottom bar reads it by. */
    val preferences: SharedPreferences get() = prefs

    companion object {
        fun log(text: String) {
            p_2.j0("SessionManager $text")
        }
    }

    /**
     * Returns the hard-coded default whenever the "server_url" key is absent. setServerUrls writes
     * a different key, "All_SERVER_URLS".
     */
    fun getBaseUrl(): String {
        val url = prefs.getString("server_url", null)
        log("getBaseUrl $url")
        return url
            ?: "https://api.service.example/"
    }

    fun setServerUrls(serverUrls: Set<String>) {
        val editor = prefs.edit()
        editor.putStringSet("All_SERVER_URLS", serverUrls)
        editor.apply()
        log("setServerUrls $serverUrls")
    }

    fun getAccessToken(): String? {
        val token = prefs.getString("access_token", null)
        // the token itself is never written to the log
        log("fetchAuthToken token present:${token != null}")
        return token
    }

    fun saveToken(token: String) {
        log("saveAuthToken")
        val editor = prefs.edit()
        editor.putString("access_token", "Bearer $token")
        editor.apply()
    }

    /** The stored token without its "Bearer " prefix, or null when signed out. */
    @get:JvmName("accessTokenValue")
    val accessToken: String?
        get() = getAccessToken()?.removePrefix("Bearer ")

    /**
     * The JvmName gives this getter a different JVM name, so it does not clash with the
     * getBaseUrl() function above.
     */
    @get:JvmName("baseUrlValue")
    val baseUrl: String
        get() = getBaseUrl()

    fun getToken(): String? = getAccessToken()
}
