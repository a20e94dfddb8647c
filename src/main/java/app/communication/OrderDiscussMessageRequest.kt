package app.communication

import com.google.gson.annotations.SerializedName

/** A message sent on an order's discussion (requests/{requestId}/messages): its text, if any, and attached media ids. */
class OrderDiscussMessageRequest(
    @SerializedName("requestId") val communicationId: Int,
    @SerializedName("text") val text: String?,
    @SerializedName("mediaIds") val images: List<Int>,
) {
    /** The order (request) the message belongs to. */
    val orderId: Int get() = communicationId
}
