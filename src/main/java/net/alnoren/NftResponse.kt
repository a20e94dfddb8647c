/*
 * Models one NFT record as Gson decodes it, with nested Content, Media and two user shapes.
 * NftInfoResponse wraps the record and builds its displayed price, name, owner and contract from
 * these fields.
 */
package net.alnoren

import com.google.gson.annotations.SerializedName

/**
 * Gson fills these properties by reflection and skips this constructor, so an absent
 * "contractAddress" key leaves the field null. NftInfoResponse then turns that null into an empty
 * string. It also reformats price, and it maps type "request" or "response" to direction 1 and
 * every other type to 2.
 */
data class NftResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("buyer") val buyer: NftUserInfoCorrectId,
    @SerializedName("content") val content: Content,
    @SerializedName("createdAt") val createdAt: String,
    @SerializedName("creator") val creator: NftUserInfoCorrectId,
    @SerializedName("creatorUserInfo") val creatorUserInfo: NftUserInfo,
    @SerializedName("expert") val expert: NftUserInfoCorrectId,
    @SerializedName("expertUserInfo") val expertUserInfo: NftUserInfo,
    @SerializedName("favoritesCount") val favoritesCount: Any,
    @SerializedName("isActive") val isActive: Boolean,
    @SerializedName("link") val link: String,
    @SerializedName("media") val media: Media,
    @SerializedName("offerId") val offerId: String,
    @SerializedName("owner") val owner: NftUserInfoCorrectId,
    @SerializedName("ownerUserInfo") val ownerUserInfo: NftUserInfo,
    @SerializedName("price") val price: String,
    @SerializedName("responseId") val responseId: Int,
    @SerializedName("sellerWallet") val sellerWallet: String,
    @SerializedName("status") val status: String,
    @SerializedName("type") val type: String,
    @SerializedName("updatedAt") val updatedAt: String,
    @SerializedName("weight") val weight: Int,
    @SerializedName("contractAddress") val contractAddress: String? = null
)
