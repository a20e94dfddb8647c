/*
 * One verification record as deserialized by Gson; status holds the raw code that KycStatus
 * matches.
 */
package app.kyc3

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KycStatusItem(
    @SerializedName("lastUpdate")
    val lastUpdate: String,
    @SerializedName("personId")
    val personId: String,
    @SerializedName("requestId")
    val requestId: String,
    @SerializedName("status")
    val status: String,
): Serializable
