/*
 * Pages a user's connection responses for one request tab, either from the server through
 * connectionsUseCase.api or from a local database reached through socketCacheManger. fetchPage
 * serves network pages, while shouldUseCache, loadFromCache and refreshCache decide on, read and
 * write the cached copy. refreshCache stores each response as a FullConnectionWithUserEntity keyed
 * by userId and the tab's ordinal. shouldUseCache looks for rows under that same key, so both must
 * keep using type.ordinal. onPageLoaded reports page analytics and hands the loaded item count to
 * onNextPageKey.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources

import analytics.AnalyticsEvent
import app.connections2.ConnectionWithUserResponse
import app.repository.NotificationSocketClient
import app.service.ServiceHolder
import app.requests.RequestTab
import com.quasavik.androidapp.ui.viewModels.pageSources.basePageSource.BaseCachedPageSource
import paging.Page
import app.chat.entity.ChatEntity
import app.chat.entity.CustomOfferEntity
import app.chat.entity.MediaEntity
import app.chat.entity.MediaResponseInfoEntity
import data.connection.FullConnectionWithUserEntity

class ConnectionAllResponsesSource(
    private val userId: Int,
    private val type: RequestTab,
    private val connectionsUseCase: ServiceHolder,
    private val onNextPageKey: (Int?) -> Unit,
    private val onStateChanged: (AnalyticsEvent) -> Unit,
    private val socketCacheManger: NotificationSocketClient
) : BaseCachedPageSource<ConnectionWithUserResponse>() {

    /**
     * Requests responses for userId with the tab's orderValue as status, whereas cached rows are
     * keyed by the tab's ordinal instead.
     */
    override suspend fun fetchPage(
        pageLimit: Int,
        offset: Int
    ) = connectionsUseCase.api.getConnectionResponses(
                    userId = userId,
                    status = type.orderValue,
                    pageLimit = offset,
                    offset = pageLimit
                )

    override fun onPageLoaded(
        items: Page<ConnectionWithUserResponse>,
        offset: Int
    ) {
        // Page analytics start from the second load and report one less than offset, so offset 2
        // is logged as page 1 and offset 1 logs nothing.
        if (offset > 1) onStateChanged(AnalyticsEvent.ClickEvent.UserEvent.PageLoaded("ConnectionAllResponses", offset - 1))

        // onNextPageKey receives this page's item count, not a page number, and an empty page
        // passes 0.
        val pageSize = items.itemCount
        onNextPageKey(pageSize)
    }

    // ---- CACHE IMPLEMENTATION ----

    override suspend fun shouldUseCache(): Boolean {
        // The cache is usable only when both stats snapshots exist and no update is pending
        val used = socketCacheManger.notificationCache.let { cache ->
            cache.log("isUseCache param:null")
            if (cache.newCacheStats == null || cache.oldCacheStats == null) {
                cache.log("isUseCache newCacheStats == null:${cache.newCacheStats == null} || savedOldCacheStats == null:${cache.oldCacheStats == null} return false")
                false
            } else {
                (!cache.isCacheNeedUpdate()).also {
                    cache.log("isUseCache return $it")
                }
            }
        }
        // Even when the stats allow it, the cache is used only if the DAO holds at least one row
        // for this userId and tab ordinal, and an empty range returns false.
        val result = used.let { isCache ->
            if (isCache) (socketCacheManger.database.connectionDao()).loadRange(userId, type.ordinal).isNotEmpty() else false
        }
        return result
    }

    override suspend fun loadFromCache(pageLimit: Int): List<ConnectionWithUserResponse> {
        // Reads up to pageLimit cached items for this user and tab through the socket client, and
        // logs the list before returning it.
        val items = socketCacheManger.fetchDiscoverItems(pageLimit, userId, type)
        logDebug("items:${items}")
        return items
    }

    override fun hasCache() = socketCacheManger.notificationCache.isCacheNeedUpdate()


    /**
     * Saves the current cache stats first, then turns each network item into an entity whose
     * orderInList is its position in result, so the third item gets 2.
     */
    override suspend fun refreshCache(result: List<ConnectionWithUserResponse>) {
        socketCacheManger.notificationCache.saveCurrentCacheStats()
        val entities = result.mapIndexed { index, item ->
            item as ConnectionWithUserResponse
            val chat = item.chat
            val request = item.request
            // The row id comes from the chat when present, otherwise from the request's response
            // id, and an item with neither throws IllegalStateException through error.
            val id = chat?.id ?: request?.getResponseId() ?: error("не может такого быть")

            val chatEntity = chat?.let {
                ChatEntity(
                    chatId = it.id,
                    title = it.title,
                    lastMessageText = it.message?.displayText ?: "",
                    totalReceived = it.stats.totalReceived,
                    expertId = it.expertId,
                    pricePerMessage = it.pricePerMessage,
                    unreadCount = it.stats.unreadCount
                )
            }

            // Info, offer and media entities are built only when the item has a request, and
            // chatEntity stays null when chat is null.
            val mediaInfoEntity = request?.getInfo()?.let {
                MediaResponseInfoEntity(
                    infoId = 0,
                    viewed = it.isViewed,
                    completed = it.isCompleted,
                    rejected = it.isRejected,
                    canceled = it.isCanceled,
                    outgoing = it.isOutgoing,
                    expired = it.isExpired,
                    createdAt = it.createdAt,
                    updatedAt = it.updatedAt,
                    expiredAt = it.scheduledAt,
                    completedAt = it.completedAt,
                )
            }

            val offerEntity = request?.getCustomOffer()?.let {
                CustomOfferEntity(
                    customOfferId = it.id,
                    customOfferAmount = it.price.amountInt,
                    customOfferResponseType = it.responseType,
                    customOfferSlug = it.slug,
                    customOfferTitle = it.title,
                    customOfferDescription = it.description,
                )
            }

            // A request whose getInfo returns null makes mediaInfoEntity!! throw
            // NullPointerException, and a missing charge is stored as 0.
            val mediaEntity = request?.let {
                MediaEntity(
                    mediaEntityId = it.getResponseId(),
                    responseType = it.getResponseType(),
                    message = it.getMessage(),
                    info = mediaInfoEntity!!,
                    targetId = it.getTargetId(),
                    chargeAmount = it.getCharge()?.amountInteger ?: 0,
                    customOffer = offerEntity,
                )
            }

            FullConnectionWithUserEntity(
                connectionWithUserEntityId = id,
                userId = userId,
                orderInList = index,
                type = type.ordinal,
                chatEntity = chatEntity,
                mediaEntity = mediaEntity
            )
        }
        // All entities reach the DAO in a single loadPage call after mapping finishes, so a throw
        // on any item means none of them are passed on.
        return (socketCacheManger.database.connectionDao()).loadPage(entities)
    }
}
