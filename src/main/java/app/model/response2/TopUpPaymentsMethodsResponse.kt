/*
 * Gson model that wraps the list of top-up payment methods under items.
 */
package app.model.response2

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TopUpPaymentsMethodsResponse(
    @SerializedName("items")
    val items: List<TopUpPaymentsMethodItemResponse>
) : Serializable
