/*
 * Gson model of one notification, also Java-Serializable. Its raw type string and creation
 * timestamp are private and reached only through the accessors below.
 */
package notification

import com.google.gson.annotations.SerializedName
import app.ui.requestcards.createDate
import java.io.Serializable
import java.text.SimpleDateFormat

data class NotificationItemData(
    @SerializedName("type")
    private var type: String,
    @SerializedName("image")
    var image: String,
    @SerializedName("title")
    var title: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("additionalBadge")
    var additionalBadge: String,
    @SerializedName("createdAt")
    private var createdAt: Long,
) : Serializable {

    /**
     * Looks up the raw type on every read. An unknown type string gives null rather than an error.
     */
    val notificationType: NotificationType?
        get() = NotificationType.fromApiName(type)

    /**
     * Converts createdAt with createDate, then formats it with the caller's formatter, so the
     * pattern and time zone come from that formatter.
     */
    fun formatCreatedAt(dateFormatter: SimpleDateFormat): String =
        dateFormatter.format(createdAt.createDate())
}
