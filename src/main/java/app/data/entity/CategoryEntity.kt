/*
 * Room table of categories, each keyed by integer id with a name column.
 */
package app.data.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class CategoryEntity(
    @PrimaryKey @JvmField val id: Int,
    @ColumnInfo(name = "name") @JvmField val name: String,
)
