/*
 * Wraps a connection that is either a chat or a media request and derives display fields from
 * whichever one applies. The type getter decides the branch: a non-null chat wins, otherwise the
 * request supplies its own enum. Most other getters switch on type and return null when both
 * sources are absent.
 */
package app.connections2

import app.chat.ChatResponse
import app.communication.CommunicationType
import com.google.gson.annotations.SerializedName
import app.model.media.MediaInfo
import app.model.media.MediaResponse
import connections.TransactionDirection

data class ConnectionWithUserResponse(
    @SerializedName("chat")
    val chat: ChatResponse?,

    @SerializedName("request")
    val request: MediaResponse?,

    @SerializedName("lastActivity")
    private val lastActivity: Long = 0,
) : java.io.Serializable {

    val type: CommunicationType?
        get() = when {
            chat != null -> CommunicationType.Chat
            else -> request?.getResponseEnum()
        }

    /**
     * False when type is null and for any chat; a request is pending only when its info explicitly
     * reports isFinished false, so missing info counts as not pending.
     */
    val isPending: Boolean
        get() = type?.let { type != CommunicationType.Chat && request?.getInfo()?.isFinished == false }
            ?: false

    val unreadCount: Int?
        get() = when (type) {
            null -> null
            CommunicationType.Chat -> chat?.stats?.unreadCount
            else -> request?.getInfo()?.unreadCount
        }

    /**
     * Chats read pricePerMessage and requests read the charge's integer amount, so this holds an
     * amount rather than a tally of messages.
     */
    val messageCount: Int?
        get() = when (type) {
            null -> null
            CommunicationType.Chat -> chat?.pricePerMessage
            else -> request?.getCharge()?.amountInteger
        }

    fun getRequestState(requestDirection: TransactionDirection): MediaInfo.Status? =
        when (type) {
            null -> null
            CommunicationType.Chat -> when {
                // Expiry is checked before direction, so an expired chat is Expired either way.
                chat?.isExpired == true -> MediaInfo.Status.Expired
                requestDirection == TransactionDirection.INCOMING -> {
                    // A missing unreply count is treated as 0, which gives Completed; 2 unreplied
                    // gives Awaiting.
                    val unreplies = chat?.stats?.unreplyCount ?: 0
                    if (unreplies > 0) MediaInfo.Status.Awaiting else MediaInfo.Status.Completed
                }
                requestDirection == TransactionDirection.OUTGOING -> {
                    // Completed once there are unread messages, or none are unread and the last message is not outgoing
                    if ((chat?.stats?.unreadCount ?: 0) > 0 || (chat?.stats?.unreadCount == 0 && chat?.message?.isOut == false)) {
                        MediaInfo.Status.Completed
                    } else MediaInfo.Status.Awaiting
                }
                else -> null
            }
            else -> request?.getInfo()?.status
        }

    val displayName: String?
        get() = when (type) {
            null -> null
            CommunicationType.Chat -> chat?.message?.displayText
            else -> request?.getMessage() ?: "Attachment"
        }

    fun getDirectionByUserId(userId: Int): TransactionDirection? =
        type?.let { type ->
            when(type){
                // True when the user is the chat's expert or the request's target, which maps to
                // INCOMING, else OUTGOING; e.g. expertId 5 and userId 5 give INCOMING, and a null
                // type gives null.
                CommunicationType.Chat -> (chat?.expertId == userId)
                else -> (request?.getTargetId() == userId)
            }
        }
            ?.let { outgoing ->
                return@let if (outgoing) TransactionDirection.INCOMING else TransactionDirection.OUTGOING
            }

    val title: String?
        get() = when(type){
            // With no null branch, a null type falls to else and reads the request's custom offer
            // title.
            CommunicationType.Chat -> chat?.title
            else -> request?.getCustomOffer()?.title
        }

    override fun toString(): String {
        return "MyConnectionWithUserResponse(chat=$chat, request=$request, lastActivity=$lastActivity)"
    }
}
