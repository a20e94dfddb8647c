package app.kyc3

import json.JsonName
import java.io.Serializable

/**
 * JSON-mapped record; status is matched against KycStatus.code by KycStatuses.
 */
data class KycStatusItem(
    @JsonName("lastUpdate")
    val lastUpdate: String,
    @JsonName("personId")
    val personId: String,
    @JsonName("requestId")
    val requestId: String,
    @JsonName("status")
    val status: String,
): Serializable
