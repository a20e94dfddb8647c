package app.chat.entity

/**
 * Not a data class, so equality is by reference, which MediaEntity equality inherits.
 */
class CustomOfferEntity(
    val customOfferId: Int,
    val customOfferAmount: Int,
    val customOfferResponseType: String,
    val customOfferSlug: String,
    val customOfferTitle: String,
    val customOfferDescription: String,
)
