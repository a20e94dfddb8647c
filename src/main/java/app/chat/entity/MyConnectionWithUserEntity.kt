package app.chat.entity

/**
 * chatEntity and mediaEntity are both nullable; nothing here requires exactly one to be set.
 */
data class MyConnectionWithUserEntity(
    val connectionWithUserEntityId: Int,
    val connectionEntityId: Int,
    val chatEntity: ChatEntity?,
    val mediaEntity: MediaEntity?,
)
