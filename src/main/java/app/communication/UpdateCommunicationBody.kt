/*
 * Partial-update body for a communication in which every field defaults to null. With Gson's
 * default settings null fields are left out of the JSON, so only the fields that were set are
 * sent.
 */
package app.communication

import com.google.gson.annotations.SerializedName

data class UpdateCommunicationBody(
    @SerializedName("responseType") val responseType: String? = null,
    @SerializedName("order") val order: Int? = null,
    @SerializedName("title") val title: String? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("mediaId") val mediaId: Int? = null,
    @SerializedName("daysToComplete") val daysToComplete: Int? = null,
    @SerializedName("price") val price: Int? = null,
    @SerializedName("channels") val channels: List<String>? = null,
    @SerializedName("categoryId") val categoryId: Int? = null,
    @SerializedName("priority") val priority: Int? = null,
)
