/*
 * Loads a user's profile-wall request cards one page at a time, using integer keys that start at
 * 1. fetchPage passes the user, unit type, filter, request type and optional int source to
 * ConnectionsUseCase.fetchFilteredItems. It then rewraps the returned item list as a Page for that
 * key. After a page loads, onPageLoaded reports the total count on the first page and logs a
 * page-change analytics event on every later page.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources

import analytics.AnalyticsEvent
import app.chat.type.ChatType
import app.model2.NullableIntSource
import app.feed.ui.RequestType
import app.profile3.FeedUnitType
import app.repository.ConnectionsUseCase
import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.pageSources.basePageSource.noDoublesPageSource.BaseNoDoublesPageSource
import requestcard.RequestCardResponse
import paging.Page
import app.result.map
import app.ui.requestcards.toPaginationResponse

class ProfileWallSource(val ralteNixAndWallUseCase: ConnectionsUseCase,
                        val type: FeedUnitType,
                        val userId: Int?,
                        val filter: ChatType,
                        val requestType: RequestType?,
                        val onCountLoaded: (Int?) -> Unit,
                        val onEvent: (AnalyticsEvent) -> Unit,
                        val nullableIntSource: NullableIntSource?) : BaseNoDoublesPageSource<RequestCardResponse>() {
    /**
     * Empty handler, so the last step of onPageLoaded has no effect in this source.
     */
    override val onItemsArrived: (List<RequestCardResponse>) -> Unit = {}
    /**
     * Steps back by one, so key 3 gives 2 and key 1 gives 0; a null key stays null.
     */
    override fun getPrevKey(key: Int?): Int? = key?.plus(-1)

    override fun getNextKey(key: Int?): Int? = key?.plus(1)


    override suspend fun fetchPage(page: Int, key: Int): NetworkResult<Page<RequestCardResponse>> {
        // A null response body becomes an empty list, so a page is still built for the key.
        return ralteNixAndWallUseCase.fetchFilteredItems(userId, type, page, key, filter,requestType,nullableIntSource)
            .map { (it?.items ?: emptyList()).toMutableList().toPaginationResponse(key) }
    }

    override fun getInitialKey(): Int? = 1

    override fun onPageLoaded(page: Page<RequestCardResponse>, key: Int) {
        if (key > 1)
            // The event carries key minus one, so loading key 3 logs page 2.
            onEvent(AnalyticsEvent.ClickEvent.UserEvent.PageChanged(type.name,key - 1))
        if (key == 1) onCountLoaded(page.itemCount)
        onItemsArrived.invoke(page.items)
    }


}
