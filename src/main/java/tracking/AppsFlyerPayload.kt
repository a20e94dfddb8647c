/*
 * Serializable appsflyerId and params strings; both are private, so only serialization reads them.
 */
package tracking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class AppsFlyerPayload(
        @SerializedName("appsflyerId")
        private val appsflyerId: String?,
        @SerializedName("params")
        private val params: String?
) : Serializable
