package net.alnoren

import af.b_2

/**
 * buyer, creator, expert and owner hold only id-level references, while the *UserInfo fields carry
 * display data. price is a String and favoritesCount is Any, so numeric use needs parsing or a
 * type check.
 */
data class NftResponse(
    @b_2("id") val id: Int,
    @b_2("buyer") val buyer: NftUserInfoCorrectId,
    @b_2("content") val content: Content,
    @b_2("createdAt") val createdAt: String,
    @b_2("creator") val creator: NftUserInfoCorrectId,
    @b_2("creatorUserInfo") val creatorUserInfo: NftUserInfo,
    @b_2("expert") val expert: NftUserInfoCorrectId,
    @b_2("expertUserInfo") val expertUserInfo: NftUserInfo,
    @b_2("favoritesCount") val favoritesCount: Any,
    @b_2("isActive") val isActive: Boolean,
    @b_2("link") val link: String,
    @b_2("media") val media: Media,
    @b_2("offerId") val offerId: String,
    @b_2("owner") val owner: NftUserInfoCorrectId,
    @b_2("ownerUserInfo") val ownerUserInfo: NftUserInfo,
    @b_2("price") val price: String,
    @b_2("responseId") val responseId: Int,
    @b_2("sellerWallet") val sellerWallet: String,
    @b_2("status") val status: String,
    @b_2("type") val type: String,
    @b_2("updatedAt") val updatedAt: String,
    @b_2("weight") val weight: Int,
    @b_2("contractAddress") val contractAddress: String? = null
)
