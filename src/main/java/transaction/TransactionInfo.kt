package transaction

import api.model.UserProfile

/** What a transaction row shows: name, price, token, hash and owner. */
interface TransactionInfo {
    val txHash: String
    val price: String
    val tokenId: String
    val name: String
    val owner: UserProfile
    val ownerInfo: UserProfile
}
