package app.chat.entity

/**
 * The six flags are independent; nothing here stops completed and rejected both being true.
 */
data class MediaResponseInfoEntity(
    val infoId: Int,
    val viewed: Boolean,
    val completed: Boolean,
    val rejected: Boolean,
    val canceled: Boolean,
    val outgoing: Boolean,
    val expired: Boolean,
    val createdAt: Long?,
    val updatedAt: Long?,
    val expiredAt: Long?,
    val completedAt: Long?,
)
