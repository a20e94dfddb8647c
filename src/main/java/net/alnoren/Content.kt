/*
 * Holds one NFT's text content, which Gson reads from the "content" object of an NftResponse.
 */
package net.alnoren

import com.google.gson.annotations.SerializedName

data class Content(
    @SerializedName("answer") val answer: String,
    @SerializedName("description") val description: String,
    @SerializedName("id") val id: Int,
    @SerializedName("name") val name: String,
    @SerializedName("question") val question: String,
)
