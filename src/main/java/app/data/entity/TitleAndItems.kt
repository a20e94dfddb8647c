/*
 * Room query result, not a table, pairing one TitleEntity with the DiscoverUserEntity rows joined
 * through TitleWithItemCrossRef.
 */
package app.data.entity

import androidx.room.Embedded
import androidx.room.Junction
import androidx.room.Relation

data class TitleAndItems(
    @Embedded
    val title: TitleEntity,

    @Relation(
        parentColumn = "titleId",
        entityColumn = "entityUserId",
        associateBy = Junction(TitleWithItemCrossRef::class)
    )
    val items: List<DiscoverUserEntity>
) {
    /**
     * Keeps the loaded items and replaces only the title.
     */
    fun withTitle(title: TitleEntity): TitleAndItems = copy(title = title)
}
