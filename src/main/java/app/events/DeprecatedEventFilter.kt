/*
 * Keeps a set of deprecated event names and a list of per-event deprecated parameters, both built
 * from the app config's raw JSON, and strips events with deprecated names from a batch. loadConfig
 * fills these shared collections. filterDeprecatedEvents acts only while filterEnabled is true.
 * Both methods return at once while CrashShield reports this object as shielded, and both pass
 * thrown errors to it.
 */
package app.events

import analytics.ListItemModel
import app.crash.CrashShield
import org.json.JSONArray
import org.json.JSONObject
import sdk.AppSettings
import support.AppConfigStore
import support.JsonArrayUtils

internal object DeprecatedEventFilter {
    /**
     * This is false by default, and while it stays false the filtering leaves the list untouched.
     */
    @JvmField
    var filterEnabled = false

    // Keep track of Deprecated Event Name and Deprecated params
    @JvmField
    val configs = ArrayList<DeprecatedEventConfig>()

    // Keep track of Deprecated Events
    @JvmField
    val deprecatedEventNames: HashSet<String> = HashSet()

    /**
     * Removes in place every event whose eventName is in deprecatedEventNames; for example, with
     * {"a"} loaded, the list [a, b, a] becomes [b].
     */
    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<ListItemModel>) {
        if (CrashShield.isShielded(this)) {
            return
        }
        try {
            // Filter out deprecated event names
            if (filterEnabled) {
                // Removal goes through the iterator, so the list can shrink while it is walked
                // without a ConcurrentModificationException.
                val iter: MutableIterator<ListItemModel> = events.iterator()
                while (iter.hasNext()) {
                    val event = iter.next()
                    if (deprecatedEventNames.contains(event.eventName)) {
                        iter.remove()
                    }
                }
            }
        } catch (e: Throwable) {
            CrashShield.shieldCrash(this, e)
        }
    }

    @Synchronized
    fun loadConfig() {
        if (CrashShield.isShielded(this)) {
            return
        }
        try {
            val appId = AppSettings.applicationId()
            // If there is no config for this app id, the method returns and the earlier name set
            // and configs stay as they were.
            val appConfig = AppConfigStore.getAppConfig(appId, false) ?: return
            val rawConfig = appConfig.rawConfig
            if (rawConfig != null && rawConfig.isNotEmpty()) {
                val jsonObject = JSONObject(rawConfig)
                // The collections are cleared only after the raw config is found non-empty and
                // parses, so an empty config or a parse failure keeps the earlier entries.
                configs.clear()
                deprecatedEventNames.clear()
                for (key in jsonObject.keys()) {
                    val value: JSONObject? = jsonObject.getJSONObject(key)
                    if (value != null) {
                        // An event flagged as deprecated goes only into the name set. Any other
                        // event gets a config, with an empty list when "deprecated_param" is
                        // absent.
                        if (value.optBoolean("is_deprecated_event")) {
                            deprecatedEventNames.add(key)
                        } else {
                            val deprecatedParamsValue: JSONArray? = value.optJSONArray("deprecated_param")
                            val deprecatedParams = ArrayList<String>()
                            val eventConfig = DeprecatedEventConfig(key, deprecatedParams)
                            if (deprecatedParamsValue != null) {
                                eventConfig.deprecatedParams = JsonArrayUtils.toStringList(deprecatedParamsValue)
                            }
                            configs.add(eventConfig)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // an error occurred while loading config
        } catch (t: Throwable) {
            CrashShield.shieldCrash(this, t)
        }
    }

    class DeprecatedEventConfig(
        val name: String,
        var deprecatedParams: List<String>,
    )
}
