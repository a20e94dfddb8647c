package app.chat.entity

/**
 * Data class equality compares all seven fields, so unreadCount changes alone make copies unequal.
 */
data class ChatEntity(
    val id: Int,
    val title: String?,
    val lastMessageText: String,
    val totalReceived: Int?,
    val expertId: Int,
    val pricePerMessage: Int,
    val unreadCount: Int
)
