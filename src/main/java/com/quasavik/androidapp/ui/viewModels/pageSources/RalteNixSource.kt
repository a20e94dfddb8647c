/*
 * Loads feed request cards for a FeedTab one page at a time, using integer keys that start at 1.
 * Before each fetch, createCall copies the inherited loadedIds and removes every id in viewedIds.
 * It sends the remaining ids, with page and key, to fetchConnections, because useFeedCall is fixed
 * at true. Only the item list of the response is kept, and a null body becomes empty. onPageLoaded
 * then reports the count on key 1 and logs later keys under the "RalteNix" name.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources

import analytics.AnalyticsEvent
import androidx.activity.p_2
import app.feed.FeedTab
import app.feed.ui.RequestType
import app.model2.NullableIntSource
import app.repository.ConnectionsUseCase
import app.result.NetworkResult
import app.result.map
import com.quasavik.androidapp.api.model.pagination.PaginationItemsV3Response
import com.quasavik.androidapp.ui.viewModels.pageSources.basePageSource.noDoublesPageSource.BaseNoDoublesPageSource
import paging.Page
import app.ui.requestcards.toPaginationResponse
import requestcard.RequestCardResponse

class RalteNixSource ( val ralteNixAndWallUseCase: ConnectionsUseCase,
                           val onCountLoaded: (Int?) -> Unit,
                           val type:FeedTab,
                           val requestType:RequestType?,
                           val onEvent: (AnalyticsEvent) -> Unit,
                           val viewedIds:Set<Int>,
    val followingSelectedFilter: NullableIntSource
) : BaseNoDoublesPageSource<RequestCardResponse>() {

    /**
     * No-op, so passing page.items to it in onPageLoaded does nothing here.
     */
    override val onItemsArrived: (List<RequestCardResponse>) -> Unit = {}

    override fun getPrevKey(key: Int?): Int? = key?.plus(-1)

    override fun getNextKey(key: Int?): Int? =  key?.plus(1)

    override fun getInitialKey(): Int? = 1

    /**
     * Count is reported on key 1 only, and later pages log a page change as key minus one, under a
     * name prefixed with "RalteNix".
     */
    override fun onPageLoaded(page: Page<RequestCardResponse>, key: Int) {
        if (key > 1)
            onEvent( AnalyticsEvent.ClickEvent.UserEvent.PageChanged( "RalteNix${type.name}",key - 1))
        if (key == 1) onCountLoaded(page.itemCount)
        onItemsArrived.invoke(page.items)
    }

    /**
     * Fixed at true, which makes the getPopularPosts branch below unreachable.
     */
    val useFeedCall = true

    override suspend fun fetchPage(page: Int, key: Int)
            = createCall( page, key )

    suspend fun createCall( page: Int, key: Int ): NetworkResult<Page<RequestCardResponse>> {
        // Ids already loaded, minus the ones the user has already seen
        val allIds = ArrayList<Int>().apply { addAll(loadedIds) }

        // apply returns the same list, so allIds and filteredIds are one object. For example,
        // loaded ids [4, 7, 9] with viewed {7} leave [4, 9].
        val filteredIds = allIds.apply { removeAll(viewedIds) }
        p_2.j0("createCall:$type:$key , allIds:${loadedIds.size} , showed:${viewedIds.size} , filteredIds:${filteredIds}")

            val res = if ( useFeedCall == false)
                ralteNixAndWallUseCase.api.getPopularPosts(page, filteredIds).map {
                    it.items
                }
            else
                ralteNixAndWallUseCase.fetchConnections(type, filteredIds, page, key,requestType, followingSelectedFilter).map {
                    // The fetchConnections result may be null, so items are read with a safe call
                    // and turned into an empty list later.
                    it?.items
                }
        p_2.j0("createCall answer:${res}")
            // Only the item list of the response is kept, rewrapped as a page.
            return res.map { (it ?: emptyList()).toMutableList().toPaginationResponse(key) }

    }

}
