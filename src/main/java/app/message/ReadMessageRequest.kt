/*
 * Request pairing a chat id with the id of the message being marked read, with value equality and
 * hashing over both ids.
 */
package app.message

import com.google.gson.annotations.SerializedName

class ReadMessageRequest(
    @SerializedName("chatId"   ) val chatId   : Int,
    @SerializedName("messageId") val messageId: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReadMessageRequest) return false

        if (chatId != other.chatId) return false
        return messageId == other.messageId
    }

    override fun hashCode(): Int {
        var result = chatId
        // Example: chatId 2 and messageId 5 hash to 31*2+5 = 67.
        result = 31 * result + messageId
        return result
    }

    override fun toString(): String {
        return "ReadMessageRequest(" +
                "chatId=$chatId, " +
                "messageId=$messageId)"
    }
}
