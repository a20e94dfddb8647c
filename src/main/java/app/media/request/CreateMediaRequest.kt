/*
 * Gson-serialized body for creating a media request; only message is required, and every other
 * field may be left null.
 */
package app.media.request

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * customOfferId is written and read under the JSON key serviceId, not under its property name.
 */
data class CreateMediaRequest(
    @SerializedName("userId") val userId: Int?,
    @SerializedName("userPrice") val userPrice: Int?,
    @SerializedName("responseType") val responseType: String?,
    @SerializedName("message") val message: String,
    @SerializedName("isPrivate") val isPrivate: Boolean?,
    @SerializedName("references") val references: List<Int>?,
    @SerializedName("payTagId") val payTagId: Int?,
    @SerializedName("serviceId") val customOfferId: Int?
): Serializable
