package app.media.request

import af.b_2
import java.io.Serializable

/**
 * visibility is the only non-null field; every other may be null.
 */
data class CreateSelfMediaRequest(
    @b_2("responseType") val responseType: String?,
    @b_2("message") val message: String?,
    @b_2("mediaId") val mediaId: Int?,
    @b_2("tagId") val tagId: Int?,
    @b_2("visibility") val visibility: String,
    @b_2("tiers") val tiers: List<Int>?
) : Serializable
