package instruments

import org.json.JSONArray
import org.json.JSONObject

/**
 * Stand-in for the Facebook Graph API's instruments endpoint (POST /{app-id}/instruments), where the
 * app's crash and ANR reports go; that server can't be had. It keeps each batch it takes under its key
 * ("crash_reports", "anr_reports") and answers success.
 */
object InstrumentsEndpoint {
    val received = mutableMapOf<String, MutableList<JSONArray>>()

    @Synchronized
    fun post(key: String, reports: String): JSONObject {
        received.getOrPut(key) { mutableListOf() }.add(JSONArray(reports))
        return JSONObject().put("success", true)
    }
}
