/*
 * Room data access for titles, the users listed under them and the cross-reference rows that link
 * the two, plus reads of the titles with their items. The helper writes in a fixed order: all
 * titles, then each title's users, then one link per title and user pair, so every link is written
 * after both rows it names.
 */
package app.connections3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.data.entity.CategoryEntity
import app.data.entity.DiscoverUserEntity
import app.data.entity.TitleAndItems
import app.data.entity.TitleEntity
import app.data.entity.TitleWithItemCrossRef

@Dao
interface DiscoverDao {

    /**
     * Each dao call inside this helper runs on its own, because nothing here opens a transaction
     * around them.
     */
    object DiscoverDaoDefaults {
        // Stores the categories, then their users, then a link row for every category/user pair.
        suspend fun insertData(
            dao: DiscoverDao,
            list : List<TitleAndItems>
        ){
            var titleEnteties = arrayListOf<TitleEntity>()
            list.forEach {
                titleEnteties.add(it.title)
            }
            dao.insertGroups(titleEnteties)
            list.forEach {
                dao.insertList(it.items)
            }
            list.forEach {categoryEntity ->
                categoryEntity.items.forEach {discoverItemEntity ->
                    dao.insertItem(TitleWithItemCrossRef(titleId = categoryEntity.title.titleId, entityUserId = discoverItemEntity.entityUserId))
                }
            }
        }
    }


    /**
     * Room reads the titles and their related items inside one transaction so the two reads agree.
     */
    @Transaction
    @Query("SELECT * FROM TitleEntity")
    suspend fun getGroups(): List<TitleAndItems>

    @Query("SELECT * FROM CategoryEntity")
    suspend fun getItems(): List<CategoryEntity>

    /**
     * REPLACE overwrites any stored row with the same primary key instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertGroups(groupList: List<TitleEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertList(itemList: List<DiscoverUserEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAllItems(items: List<CategoryEntity>)

    @Transaction
    suspend fun insertLinks(list: List<TitleAndItems>)

    /**
     * With the default conflict strategy, ABORT, inserting a link that already exists fails
     * instead of being skipped.
     */
    @Insert
    suspend fun insertItem(itemList: TitleWithItemCrossRef)

    /**
     * Empties only CategoryEntity; title rows and link rows stay.
     */
    @Query("Delete from CategoryEntity")
    suspend fun clearAll()


}
