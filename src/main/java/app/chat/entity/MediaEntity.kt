package app.chat.entity

/**
 * customOffer may be null; two media copies with separate offer instances compare unequal.
 */
data class MediaEntity(
    val mediaEntityId: Int,
    val responseType: String,
    val message: String,
    val info: MediaResponseInfoEntity,
    val targetId: Int,
    val chargeAmount: Int,
    val customOffer: CustomOfferEntity?,
)
