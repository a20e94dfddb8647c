/*
 * Keeps the discover screen's data in the local database and decides whether that copy is still
 * fresh. The freshness time is stored in preferences under DiscoverCacheUpdateTimeTag. updateCache
 * replaces every stored link, group and category, then writes the time. isUseCache checks that
 * time and the stored groups before allowing reuse.
 */
package app.repository

import androidx.activity.p_2
import app.category.Category
import app.data.entity.CategoryEntity
import app.data.entity.DiscoverUserEntity
import app.data.entity.TitleAndItems
import app.prefs.SessionManager
import app.user.UserResponse
import com.quasavik.androidapp.database.AppDatabase
import discover.DiscoverListResponseItem
import org.joda.time.Hours
import org.joda.time.LocalDate
import java.util.Date

class DiscoverCacheUseCase(
    private val sessionManager: SessionManager,
    database: AppDatabase

) {
    private fun log(msg: Any) {
        p_2.j0("DiscoverCacheUseCase:$msg")
    }

    val discoverDao = database.primaryDao

    /**
     * Returns false when no update time was ever stored (read as 0) or when no groups are stored,
     * so an empty cache is never reused. Otherwise it returns true only when fewer than 24 hours
     * separate the stored day and today.
     */
    suspend fun isUseCache(): Boolean {
        if (sessionManager.prefs.getLong("DiscoverCacheUpdateTimeTag", 0L) == 0L) {
            log("sessionManager.getDiscoverCacheUpdateTime() == 0L return false")
            return false
        }
        if (discoverDao.getGroups().isEmpty()) {
            log("!isHasItems return false")
            return false
        }
        val now = LocalDate()
        val hoursBetween = Hours.hoursBetween(LocalDate(sessionManager.prefs.getLong("DiscoverCacheUpdateTimeTag", 0L)), now).hours
        log(hoursBetween)
        return if (hoursBetween < 24) {
            log("hoursBetween < 24 return true")
            true
        } else {
            log("return false")
            false
        }
    }

    suspend fun updateCache(
        itemsUi: Map<DiscoverListResponseItem, List<UserResponse>>,
        groups: List<DiscoverListResponseItem>,
        categories: List<Category>
    ) {
        // Everything is cleared first, so no row from an earlier update survives next to the new
        // ones.
        discoverDao.clearAll()

        // Titles of the linked items and of the groups share one running index
        var groupIndex = 0
        // With two linked titles and three groups, the linked titles get indices 0 and 1 in the
        // map's iteration order, and the groups get 2, 3 and 4. Each user row points to its title
        // through the item's id and keeps only the first attachment. Its price is null when
        // lowestPrice is missing.
        discoverDao.insertLinks(list = itemsUi.map {
            TitleAndItems(
                title = it.key.toTitleEntity(groupIndex++),
                items = it.value.map { user ->
                    DiscoverUserEntity(
                        entityUserId = user.userInfo.userId,
                        titleEntityId = it.key.id,
                        userInfoEntity = user.userInfo.toUserInfoEntity(user.categories, user.skills, user.attachments.firstOrNull()),
                        priceFromInt = user.lowestPrice?.amountInt
                    )
                }
            )
        })
        discoverDao.insertGroups(
            groups.map { item ->
                item.toTitleEntity(groupIndex++)
            }
        )
        discoverDao.insertAllItems(
            items = categories.map {
                CategoryEntity(
                    id = it.categoryId,
                    name = it.categoryName
                )
            }
        )

        // The time is written last, so it is stored only after every insert above has returned.
        sessionManager.prefs.edit().putLong("DiscoverCacheUpdateTimeTag", Date().time).apply()
    }
}
