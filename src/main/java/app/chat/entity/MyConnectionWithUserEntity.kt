/*
 * Links an item to its connection through connectionEntityId. Its chat and media entries may each
 * be null.
 */
package app.chat.entity

data class MyConnectionWithUserEntity(
    @JvmField val connectionWithUserEntityId: Int,
    @JvmField val connectionEntityId: Int,
    @JvmField val chatEntity: ChatEntity?,
    @JvmField val mediaEntity: MediaEntity?,
)
