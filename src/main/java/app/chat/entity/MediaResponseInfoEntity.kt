/*
 * Status of a media response as six separate Boolean flags. Nullable Long timestamps cover
 * creation, update, expiry and completion.
 */
package app.chat.entity

data class MediaResponseInfoEntity(
    @JvmField val infoId: Int,
    @JvmField val viewed: Boolean,
    @JvmField val completed: Boolean,
    @JvmField val rejected: Boolean,
    @JvmField val canceled: Boolean,
    @JvmField val outgoing: Boolean,
    @JvmField val expired: Boolean,
    @JvmField val createdAt: Long?,
    @JvmField val updatedAt: Long?,
    @JvmField val expiredAt: Long?,
    @JvmField val completedAt: Long?,
)
