package app.chat

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only unreplyCount may be null. balance and totalSpent default to 0 when built in Kotlin.
 */
data class ChatStats(
    @SerializedName("balance")
    val balance: Int = 0,
    @SerializedName("unreadCount")
    val unreadCount: Int,
    @SerializedName("unreplyCount")
    val unreplyCount: Int?,
    @SerializedName("totalReceived")
    val totalReceived: Int,
    @SerializedName("totalSpent")
    val totalSpent: Int = 0
) : Serializable {
    /** ChatStats under the older names the design system's offer form (app.icons.OfferForm) uses: waiting orders are the unreplied ones. */
    constructor(waitingOrdersCount: Int, unreadMessagesCount: Int, newMessagesCount: Int) :
        this(unreadCount = unreadMessagesCount, unreplyCount = waitingOrdersCount, totalReceived = newMessagesCount)
}
