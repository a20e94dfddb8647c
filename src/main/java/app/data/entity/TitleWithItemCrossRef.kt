/*
 * Junction table linking titles to discovered users, one row per pair.
 */
package app.data.entity

import androidx.room.Entity

@Entity(primaryKeys = ["titleId", "entityUserId"])
data class TitleWithItemCrossRef(
    @JvmField val titleId: Int,
    @JvmField val entityUserId: Int
)
