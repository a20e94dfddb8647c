/*
 * Gson-mapped chat summary whose two getters derive display values from the per-message price; a
 * price of zero marks the chat free and suppresses the message date.
 */
package app.chat

import app.message.MessageResponse
import app.ui.requestcards.addDays
import app.ui.requestcards.dateFromSeconds
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.Date

data class ChatResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName("title")
    val title: String?,
    @SerializedName("expertId")
    val expertId: Int,
    @SerializedName("pricePerMessage")
    val pricePerMessage: Int,
    @SerializedName("stats")
    val stats:ChatStats,
    @SerializedName("message")
    val message: MessageResponse?,
    @SerializedName("expired")
    val isExpired: Boolean,
) : Serializable {
    /** ChatResponse under the older names the design system's offer form (app.icons.OfferForm) uses: typeId is the price per message, isWaitingFileUpload the expired flag. */
    constructor(lastActionDatetime: Long, name: String?, customId: Int, typeId: Int, chatStats: ChatStats, lastMessage: MessageResponse?, isWaitingFileUpload: Boolean) :
        this(customId, name, 0, typeId, chatStats, lastMessage, isWaitingFileUpload)

    val messageDate: Date?
        get() {
            // A free chat gets no date, even when it has a message.
            if (pricePerMessage == 0) return null
            // Null without a message timestamp; otherwise the seconds go through dateFromSeconds,
            // then addDays with 5.
            return message?.getTimestamp()?.let {
                val time = dateFromSeconds(it)
                addDays(5, time)
            }
        }

    /**
     * For example 3 gives "$3"; the doubled $ prints a literal dollar sign before the template.
     */
    val priceLabel: String
        get() = if (pricePerMessage == 0) "free" else "$${pricePerMessage}"

}
