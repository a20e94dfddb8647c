package app.payment

import af.b_2
import java.io.Serializable

/**
 * The whole response is the URL of the top-up form.
 */
data class TopUpBalanceResponse(
    @b_2("formUrl")
    val formUrl: String
) : Serializable
