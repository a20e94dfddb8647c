package data.connection

import app.chat.entity.ChatEntity
import app.chat.entity.MediaEntity

/**
 * Flat row linking a connection to a user. chatEntity and mediaEntity may each be null.
 */
data class FullConnectionWithUserEntity(
    val connectionWithUserEntityId: Int,
    val userId: Int,
    val orderInList: Int,
    val type: Int,
    val chatEntity: ChatEntity?,
    val mediaEntity: MediaEntity?
)
