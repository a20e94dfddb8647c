/*
 * Pages through the user's connections for one filter, letting the base cached source choose
 * between the API and a local socket-backed cache. fetchPage and loadFromCache supply network and
 * cache pages, and shouldUseCache and hasCache read the cache manager's stats to decide.
 * refreshCache writes fetched responses back into the database and saves the current stats first.
 * onPageLoaded reports analytics and the item count once each page arrives.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources

import analytics.AnalyticsEvent
import androidx.activity.p_2
import com.quasavik.androidapp.ui.viewModels.pageSources.basePageSource.BaseCachedPageSource
import app.connections2.ConnectionResponse
import app.connections.ui.ConnectionFilter
import app.repository.NotificationSocketClient as SocketCacheManager
import app.chat.entity.MyConnectionEntity as ConnectionEntity
import app.chat.entity.MyConnectionEntityWithItems as ConnectionWithRelations
import paging.Page
import app.service.ServiceHolder as ConnectionsManager

/**
 * type picks both the API query key and, through its ordinal, whether the cache may be used;
 * socketCacheManger supplies the cache stats and the database.
 */
class MyConnectionsCachedSource(
    private val type: ConnectionFilter,
    private val onTotalCountArrived: (Int?) -> Unit,
    private val connectionsUseCase: ConnectionsManager,
    private val onLoadStateChanged: (AnalyticsEvent) -> Unit,
    private val socketCacheManger: SocketCacheManager,
) : BaseCachedPageSource<ConnectionResponse>() {

    /**
     * The filter's key, the page key and the load size are passed in that order.
     */
    override suspend fun fetchPage(loadSize: Int, key: Int) =
        connectionsUseCase.api.getMyConnections(type.key, key, loadSize)

    /**
     * Analytics fire only from page 2 on and carry the previous page number, so page 3 reports 2;
     * the item count is reported for every page, including page 1.
     */
    override fun onPageLoaded(items: Page<ConnectionResponse>, page: Int) {
        p_2.j0("onItemsArrived:${items.itemCount}")
        if (page > 1) {
            val pageEvent = AnalyticsEvent.ClickEvent.UserEvent.PageLoaded("MyConnections", page - 1)
            onLoadStateChanged(pageEvent)
        }
        onTotalCountArrived(items.itemCount)
    }

    override suspend fun loadFromCache(page: Int) =
        socketCacheManger.getMyConnections(page)

    /**
     * The result is read once per call, so a later change to the cache stats affects only later
     * calls.
     */
    override suspend fun shouldUseCache(): Boolean {
        val cacheStats = socketCacheManger.cacheStats
        // Only the first connection type is served from the socket cache
        return when (type.ordinal) {
            0 -> {
                cacheStats.log("isUseCacheForMyConnections")
                // With no new stats recorded there is nothing to compare against, so the network
                // is used.
                if (cacheStats.newCacheStats == null) {
                    cacheStats.log("isUseCacheForMyConnections newCacheStats == null return false")
                    false
                } else {
                    val isCacheNeedUpdate = cacheStats.isCacheNeedUpdate()
                    cacheStats.log("isCacheNeedUpdate:$isCacheNeedUpdate")
                    // The cache is used only when it does not need an update.
                    !isCacheNeedUpdate
                }
            }

            // Ordinals 1 and 2 always go to the network.
            1 -> {
                false
            }

            2 -> {
                false
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Unlike shouldUseCache, this ignores the filter and the null check on newCacheStats and
     * returns isCacheNeedUpdate unchanged.
     */
    override fun hasCache(): Boolean {
        return socketCacheManger.cacheStats.isCacheNeedUpdate()
    }

    override suspend fun refreshCache(items: List<ConnectionResponse>) {
        val cacheManager = socketCacheManger
        // Stats are saved before the rows are written, so the saved stats mark this refresh.
        cacheManager.cacheStats.saveCurrentCacheStats()
        val dao = cacheManager.database.tertiaryDao
        // The list index becomes each row's stored position, restarting at 0 on every call; the
        // related list is always empty, and only the first avatar, or null, is kept.
        val entities = items.mapIndexed { index, response ->
            ConnectionWithRelations(
                ConnectionEntity(
                    response.user.userInfo.id,
                    index,
                    response.user.userInfo.toUserInfoEntity(
                        response.user.categories,
                        response.user.communications,
                        response.user.avatars?.firstOrNull()
                    ),
                    response.stats
                ),
                emptyList()
            )
        }
        dao.insertData(ArrayList(entities))
    }
}
