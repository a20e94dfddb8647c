/*
 * Holds one user connection's ids, list position, type code and optional chat or media entity.
 */
package data.connection

import app.chat.entity.ChatEntity
import app.chat.entity.MediaEntity

data class FullConnectionWithUserEntity(
    @JvmField val connectionWithUserEntityId: Int,
    @JvmField val userId: Int,
    @JvmField val orderInList: Int,
    @JvmField val type: Int,
    @JvmField val chatEntity: ChatEntity?,
    @JvmField val mediaEntity: MediaEntity?
)
