package net.alnoren

import com.google.gson.annotations.SerializedName
import app.image.HashUtils
import cu.k_2
import transaction.TransactionInfo

/**
 * Transaction view of an NFT; price, name and owner all come from the nested nft.
 */
data class NftInfoResponse(
    @SerializedName("id") val id: Int,
    @SerializedName("nft") val nft: NftResponse,
    @SerializedName("tokenId") private val tokenIdField: Int,
    @SerializedName("txHash") override val txHash: String
) : app.nft.model.NftInfo {
    /** The NFT's contract (its own field; empty when the answer has none). */
    override val contractAddress: String get() = nft.contractAddress.orEmpty()

    // Whole-number prices are shown without decimals, anything else (18.5) as given
    override val price: String
        get() {
            // A null parse result falls back to 0, and toInt() drops any fractional part.
            return if (k_2.m(nft.price)) {
                (nft.price.toDoubleOrNull() ?: 0).toInt().toString()
            } else {
                nft.price
            }
        }
    override val tokenId: String
        get() = tokenIdField.toString()

    // 1 for request and response NFTs, 2 for all others
    val direction: Int
        get() = if (nft.type == "request" || nft.type == "response") 1 else 2
    /**
     * Reads as "<direction name> from <creator name>", using the creator's profile, not the
     * owner's.
     */
    override val name: String
        get() = "${HashUtils.directionName(direction)} from ${nft.creatorUserInfo.name}"
    override val owner: NftUserInfoCorrectId
        get() = nft.owner

    override val ownerInfo: NftUserInfo
        get() = nft.ownerUserInfo
}
