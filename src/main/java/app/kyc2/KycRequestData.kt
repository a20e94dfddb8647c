/*
 * Serializable holder for a request id and URL, read from JSON by Gson, exposing only the URL.
 */
package app.kyc2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class KycRequestData
(
    @SerializedName("requestId") private val requestId: String,
    @SerializedName("url") private val url: String
) : Serializable
{
    fun getUrl(): String = this.url
}
