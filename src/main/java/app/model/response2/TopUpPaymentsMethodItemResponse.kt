/*
 * Gson model for one top-up payment method: its identifier, display name and logo URLs.
 */
package app.model.response2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TopUpPaymentsMethodItemResponse(
    @SerializedName("id")
    val id: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("logoUrls")
    val logoUrls: List<String>
) : Serializable
