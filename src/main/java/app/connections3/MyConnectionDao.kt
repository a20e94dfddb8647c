/*
 * Room data access for the user's connections and the link rows under each one. The helper stores
 * all users in one insert before any links, so each link is written after the user it belongs to,
 * and reads come back sorted by orderInList.
 */
package app.connections3

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import app.chat.entity.MyConnectionEntityWithItems
import app.chat.entity.MyConnectionWithUserEntity
import app.chat.entity.MyConnectionEntity as UserEntity

@Dao
interface MyConnectionDao {
    object MyConnectionDaoDefaults{
        // Stores the users first, then the links of each user.
        suspend fun insertData(
            dao: MyConnectionDao,
            list : ArrayList<MyConnectionEntityWithItems>
        ){
            var userEntities = arrayListOf<UserEntity>()
            list.forEach {
                userEntities.add(it.user)
            }
            // Users use REPLACE, so loading the same users again overwrites them.
            dao.insertItems(userEntities)
            list.forEach {
                dao.insertLinks(it.items)
            }
        }
    }



    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertItems(itemList: ArrayList<UserEntity>)

    @Transaction
    suspend fun insertData(list: ArrayList<MyConnectionEntityWithItems>)

    /**
     * Ascending orderInList keeps the stored list order.
     */
    @Transaction
    @Query("SELECT * FROM MyConnectionEntity ORDER BY orderInList ASC")
    suspend fun getItems(): List<MyConnectionEntityWithItems>

    @Query("Delete from MyConnectionEntity")
    suspend fun deleteItem()

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun loadItems(itemList: ArrayList<UserEntity>)

    /**
     * ABORT makes a clashing link fail the insert instead of replacing the stored row.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insertLinks(profileLinkEntity: List<MyConnectionWithUserEntity>)

}
