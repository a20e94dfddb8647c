/*
 * Describes the media attached to an NFT; Gson fills it from the "media" object of an NftResponse.
 */
package net.alnoren

import com.google.gson.annotations.SerializedName

/**
 * duration and extension are typed Any, so Gson keeps whatever JSON type arrives for them, for
 * example a Double for a number.
 */
data class Media(
    @SerializedName("duration") val duration: Any,
    @SerializedName("extension") val extension: Any,
    @SerializedName("fileName") val fileName: String,
    @SerializedName("height") val height: Int,
    @SerializedName("id") val id: Int,
    @SerializedName("original") val original: String,
    @SerializedName("placeholder") val placeholder: String,
    @SerializedName("size") val size: Int,
    @SerializedName("thumb") val thumb: String,
    @SerializedName("type") val type: String,
    @SerializedName("videoStream") val videoStream: String,
    @SerializedName("width") val width: Int
)
