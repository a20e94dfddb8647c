/*
 * Data row for one chat, holding its id, last message, expert, per-message price and unread count.
 * Title and totalReceived may be null.
 */
package app.chat.entity

data class ChatEntity(
    @JvmField val chatId: Int,
    @JvmField val title: String?,
    @JvmField val lastMessageText: String,
    @JvmField val totalReceived: Int?,
    @JvmField val expertId: Int,
    @JvmField val pricePerMessage: Int,
    @JvmField val unreadCount: Int
)
