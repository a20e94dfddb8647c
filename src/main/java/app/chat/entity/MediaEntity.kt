/*
 * Data row for one media response, nesting its status info. customOffer is null when no offer is
 * attached.
 */
package app.chat.entity

data class MediaEntity(
    @JvmField val mediaEntityId: Int,
    @JvmField val responseType: String,
    @JvmField val message: String,
    @JvmField val info: MediaResponseInfoEntity,
    @JvmField val targetId: Int,
    @JvmField val chargeAmount: Int,
    @JvmField val customOffer: CustomOfferEntity?,
)
