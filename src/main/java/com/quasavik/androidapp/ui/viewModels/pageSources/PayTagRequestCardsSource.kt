/*
 * Pages through the request cards of one pay tag on top of the base source that skips duplicates.
 * Keys start at 1 and step by one, each call unwraps the response data with a non-null assertion,
 * and each loaded page's items and item count go to the two callbacks.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources

import com.quasavik.androidapp.ui.viewModels.pageSources.basePageSource.noDoublesPageSource.BaseNoDoublesPageSource
import app.repository.PayTagsBannerStore as PayTagsUseCase
import app.result.NetworkResult
import app.result.map as mapData
import paging.Page
import requestcard.RequestCardResponse

class PayTagRequestCardsSource(
    private val payTagId: Int,
    private val payTagsUseCase: PayTagsUseCase,
    override val onItemsArrived: (List<RequestCardResponse>) -> Unit = {},
    private val onTotalCountArrived: (Int) -> Unit,
) : BaseNoDoublesPageSource<RequestCardResponse>() {

    override suspend fun fetchPage(loadSize: Int, key: Int): NetworkResult<Page<RequestCardResponse>> {
        return createCall(loadSize, key)
    }

    override fun getPrevKey(prevPage: Int?): Int? {
        return prevPage?.let { it-1 }
    }

    override fun getInitialKey(): Int {
        return 1
    }

    override fun getNextKey(nextPage: Int?): Int? {
        return nextPage?.let { it+1 }
    }

    // The items go out before the count for every page, including the first.
    override fun onPageLoaded(items: Page<RequestCardResponse>, page: Int) {
        onItemsArrived(items.items)
        onTotalCountArrived(items.itemCount)
    }

    // The pay tag id is sent first, then the load size, then the page.
    suspend fun createCall(
        loadSize: Int,
        page: Int
    ): NetworkResult<Page<RequestCardResponse>> {
        return payTagsUseCase.api.getPayTagRequestCards(payTagId, loadSize, page)
            .mapData { it.data!! }
    }
}
