package app.model.media

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A request's progress as the server reports it: its flags, times and unread count, and the status they give. */
data class MediaInfo(
    @SerializedName("isViewed") val isViewed: Boolean,
    @SerializedName("isCompleted") val isCompleted: Boolean,
    @SerializedName("isRejected") val isRejected: Boolean,
    @SerializedName("isCanceled") val isCanceled: Boolean,
    @SerializedName("isOutgoing") val isOutgoing: Boolean,
    @SerializedName("isExpired") val isExpired: Boolean,
    @SerializedName("createdAt") val createdAt: Long?,
    @SerializedName("updatedAt") val updatedAt: Long?,
    @SerializedName("scheduledAt") val scheduledAt: Long?,
    @SerializedName("completedAt") val completedAt: Long?,
    @SerializedName("unreadCount") val unreadCount: Int?,
) : Serializable {

    /** MediaInfo under the older names the design system's offer form (app.icons.OfferForm) builds it by: the deadline is scheduledAt. */
    constructor(
        isShowUnReadBadge: Boolean, isCompleted: Boolean, isRejected: Boolean, isCanceled: Boolean, isWaitingFileUpload: Boolean, isExpired: Boolean,
        startTimeOnce: Long?, startDateTimeOnce: Long?, endDatetime: Long?, isPrivate: Boolean?, unreadMessagesCount: Int?,
    ) : this(isViewed = isShowUnReadBadge, isCompleted = isCompleted, isRejected = isRejected, isCanceled = isCanceled, isOutgoing = false, isExpired = isExpired,
        createdAt = startDateTimeOnce ?: startTimeOnce, updatedAt = null, scheduledAt = endDatetime, completedAt = null, unreadCount = unreadMessagesCount)

    /** A request's (or card's) state; a card's media kind is this status. */
    enum class Status { Awaiting, Completed, Rejected, Canceled, Expired }

    val status: Status
        get() = when {
            isCompleted -> Status.Completed
            isRejected -> Status.Rejected
            isCanceled -> Status.Canceled
            isExpired -> Status.Expired
            else -> Status.Awaiting
        }

    val isFinished: Boolean
        get() = status != Status.Awaiting

    fun getMediaKind(): Status = status

    /** When the answer came, else when the request was made. */
    fun getMediaTime(): Long? = completedAt ?: createdAt
}
