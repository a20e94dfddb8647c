/*
 * Room row for a discovered user keyed by entityUserId; the embedded UserInfoEntity's fields
 * become columns of this same table.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import app.chat.entity.UserInfoEntity

@Entity
data class DiscoverUserEntity(
    @PrimaryKey @JvmField val entityUserId: Int,
    @JvmField val titleEntityId: Int,
    @Embedded @JvmField val userInfoEntity: UserInfoEntity,
    @JvmField val priceFromInt: Int?
)
