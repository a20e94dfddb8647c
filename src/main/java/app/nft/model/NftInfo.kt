package app.nft.model

import api.model.UserProfile
import transaction.TransactionInfo

/** An NFT as its card (app.nft.ui.NftCard) shows it: the transaction's fields, its contract and its owner's profile. */
interface NftInfo : TransactionInfo {
    val contractAddress: String
    val ownerProfile: UserProfile get() = ownerInfo
}
