/*
 * Wraps the single formUrl string read from the JSON field of the same name.
 */
package app.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TopUpBalanceResponse(
    @SerializedName("formUrl")
    val formUrl: String
) : Serializable
