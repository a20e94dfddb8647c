/*
 * The raw websocket envelope: an event name plus an undecoded JSON payload. EventParser.parse
 * chooses the payload's type from the name.
 */
package socket.message

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

internal class WebSocketResponse(
    @field:SerializedName("eventName")
    val eventName: String,

    @field:SerializedName("eventData")
    val eventData: JsonElement,
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is WebSocketResponse) return false

        if (eventName != other.eventName) return false
        // JSON trees compare by content, so equal payloads make equal envelopes.
        if (eventData != other.eventData) return false

        return true
    }

    override fun hashCode(): Int {
        // Folds both fields with the 31 multiplier, matching equals.
        var result = eventName.hashCode()
        result = 31 * result + eventData.hashCode()
        return result
    }

    override fun toString(): String {
        return "WebSocketResponse(type=$eventName, data=$eventData)"
    }
}
