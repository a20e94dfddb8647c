/*
 * Holds one custom offer's id, amount, response type, slug, title and description. As a plain
 * class, it compares by identity rather than by field values.
 */
package app.chat.entity

class CustomOfferEntity(
    @JvmField val customOfferId: Int,
    @JvmField val customOfferAmount: Int,
    @JvmField val customOfferResponseType: String,
    @JvmField val customOfferSlug: String,
    @JvmField val customOfferTitle: String,
    @JvmField val customOfferDescription: String,
)
