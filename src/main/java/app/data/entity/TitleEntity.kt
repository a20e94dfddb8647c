package app.data.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class TitleEntity(
    @PrimaryKey val titleId: Int,
    val orderInList: Int,
    val title: String,
    val isPrimary: Boolean,
    val color: String,
    val imagePreview: String
) {
    /**
     * Returns a copy and leaves this instance unchanged.
     */
    fun asPrimary(): TitleEntity {
        return copy(isPrimary = true)
    }
}
