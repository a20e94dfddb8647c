/*
 * Pages through the users of one pay tag with integer keys that start at 1 and step by one. Each
 * fetch unwraps the response data with a non-null assertion and passes the page's items and then
 * its item count to the callbacks.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources

import app.repository.PayTagsBannerStore as PayTagsUseCase
import app.membership.MembershipUser
import app.result.NetworkResult
import app.result.map as mapData
import paging.KeyedPageSource
import paging.Page

class PayTagUsersSource(
    private val payTagId: Int,
    private val payTagsUseCase: PayTagsUseCase,
    private val onItemsArrived: (List<MembershipUser>) -> Unit,
    private val onTotalCountArrived: (Int) -> Unit,
) : KeyedPageSource<Int, MembershipUser>() {

    override fun getInitialKey(): Int {
        return 1
    }

    override fun getPrevKey(prevPage: Int?): Int? {
        return prevPage?.let { it-1 }
    }

    override fun getNextKey(nextPage: Int?): Int? {
        return nextPage?.let { it+1 }
    }

    override suspend fun fetchPage(loadSize: Int, key: Int): NetworkResult<Page<MembershipUser>> {
        return createCall(loadSize, key)
    }

    /**
     * Both callbacks run for every loaded page, with no analytics event.
     */
    override fun onPageLoaded(items: Page<MembershipUser>, page: Int) {
        onItemsArrived(items.items)
        onTotalCountArrived(items.itemCount)
    }

    /**
     * The arguments go as pay tag id, load size and then page, and a successful call with no data
     * throws.
     */
    suspend fun createCall(
        loadSize: Int,
        page: Int
    ): NetworkResult<Page<MembershipUser>> {
        return payTagsUseCase.api.getPayTagUsers(payTagId, loadSize, page)
            .mapData { it.data!! }
    }
}
