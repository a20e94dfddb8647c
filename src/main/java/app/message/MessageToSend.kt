package app.message

import json.JsonName

/**
 * Equal when chat id, text and media ids match. Media id order matters because list equality is
 * ordered.
 */
class MessageToSend(
    @JsonName("chatId"  ) private val chatId   : Int,
    @JsonName("text"    ) private val text     : String,
    @JsonName("mediaIds") private val mediaIds: List<Int>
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
        result = 31 * result + mediaIds.hashCode()
        return result
    }

    override fun toString(): String {
        return "MessageToSend(" +
                "chatId=$chatId, text=$text, " +
                "mediaIds=$mediaIds)"
    }
}
