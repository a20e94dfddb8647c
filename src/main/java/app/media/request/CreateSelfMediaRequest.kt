/*
 * Gson-serialized body for posting media on one's own account; visibility is the only non-null
 * field, and the rest may be null.
 */
package app.media.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreateSelfMediaRequest(
    @SerializedName("responseType") val responseType: String?,
    @SerializedName("message") val message: String?,
    @SerializedName("mediaId") val mediaId: Int?,
    @SerializedName("tagId") val tagId: Int?,
    @SerializedName("visibility") val visibility: String,
    @SerializedName("tiers") val tiers: List<Int>?
) : Serializable
