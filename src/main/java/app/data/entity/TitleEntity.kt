/*
 * Room table of titles keyed by titleId, with display order, colour and preview image.
 */
package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TitleEntity(
    @PrimaryKey @JvmField val titleId: Int,
    @JvmField val orderInList: Int,
    @JvmField val title: String,
    @JvmField val isPrimary: Boolean,
    @JvmField val color: String,
    @JvmField val imagePreview: String
) {
    /**
     * Returns a copy flagged primary; this instance stays unchanged.
     */
    fun asPrimary(): TitleEntity {
        return copy(isPrimary = true)
    }
}
