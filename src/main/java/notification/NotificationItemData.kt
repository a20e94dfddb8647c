package notification

import json.JsonName
import app.ui.requestcards.createDate
import java.io.Serializable
import java.text.SimpleDateFormat

data class NotificationItemData(
    @JsonName("type")
    private var type: String,
    @JsonName("image")
    var image: String,
    @JsonName("title")
    var title: String,
    @JsonName("description")
    var description: String,
    @JsonName("additionalBadge")
    var additionalBadge: String,
    @JsonName("createdAt")
    private var createdAt: Long,
) : Serializable {

    /**
     * Null when type matches no apiName, so callers must handle unknown types.
     */
    val notificationType: NotificationType?
        get() = NotificationType.fromApiName(type)

    /**
     * The caller's formatter sets the pattern and time zone of the result.
     */
    fun formatCreatedAt(dateFormatter: SimpleDateFormat): String =
        dateFormatter.format(createdAt.createDate())
}
