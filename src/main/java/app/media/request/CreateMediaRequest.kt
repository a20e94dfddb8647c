package app.media.request

import af.b_2
import java.io.Serializable

/**
 * customOfferId is annotated with the name "serviceId", not its own; only message is non-null.
 */
data class CreateMediaRequest(
    @b_2("userId") val userId: Int?,
    @b_2("userPrice") val userPrice: Int?,
    @b_2("responseType") val responseType: String?,
    @b_2("message") val message: String,
    @b_2("isPrivate") val isPrivate: Boolean?,
    @b_2("references") val references: List<Int>?,
    @b_2("payTagId") val payTagId: Int?,
    @b_2("serviceId") val customOfferId: Int?
): Serializable
