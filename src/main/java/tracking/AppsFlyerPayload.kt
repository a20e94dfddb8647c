package tracking

import json.JsonName
import java.io.Serializable

/**
 * Both fields are nullable and private, serialized under their own names.
 */
class AppsFlyerPayload(
        @JsonName("appsflyerId")
        private val appsflyerId: String?,
        @JsonName("params")
        private val params: String?
) : Serializable
