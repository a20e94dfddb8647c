/*
 * Request body for sending a chat message, with Gson names for chatId, text and mediaIds, and
 * value equality and hashing over all three.
 */
package app.message

import com.google.gson.annotations.SerializedName

class MessageToSend(
    @SerializedName("chatId"  ) private val chatId   : Int,
    @SerializedName("text"    ) private val text     : String,
    @SerializedName("mediaIds") private val mediaIds: List<Int>
    ) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageToSend) return false

        return chatId == other.chatId &&
                text == other.text &&
                mediaIds == other.mediaIds
    }

    override fun hashCode(): Int {
        var result = chatId
        result = 31 * result + text.hashCode()
        // The media id list hashes and compares by content and order, so the same ids in a
        // different order make the requests unequal.
        result = 31 * result + mediaIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageToSend(" +
                "chatId=$chatId, text=$text, " +
                "mediaIds=$mediaIds)"
    }
}
