package app.kyc2

import af.b_2
import java.io.Serializable

/**
 * Only url has a getter; requestId has none here.
 */
data class KycRequestData
(
    @b_2("requestId") private val requestId: String,
    @b_2("url") private val url: String
) : Serializable
{
    fun getUrl(): String = this.url
}
