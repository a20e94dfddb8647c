package app.model.request

import app.communication.CommunicationType
import app.model.media.MediaInfo
import java.io.Serializable

/**
 * A request seen as an order (the request card and the request screen): its id, printed as its number, its type,
 * its status from the request's info and the count of its unread discussion messages.
 */
class RequestOrder(val id: Int, val communicationType: CommunicationType?, info: MediaInfo) : Serializable {
    val number: Int get() = id
    val status: Status = Status.valueOf(info.status.name)
    val messagesCount: Int = info.unreadCount ?: 0

    enum class Status {
        Awaiting, Completed, Rejected, Canceled, Expired;

        /** An order still open can be discussed (guess: the card shows the discuss button only then). */
        val canDiscuss: Boolean get() = this == Awaiting
    }
}
