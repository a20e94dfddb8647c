/*
 * Declares a request-card page source with integer keys that start at 1 and move by one in either
 * direction.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources

import app.result.NetworkResult
import paging.KeyedPageSource
import paging.Page
import requestcard.RequestCardResponse

class TopContentSource() : KeyedPageSource<Int, RequestCardResponse>() {
    /**
     * A null key stays null, and key 1 gives 0.
     */
    override fun getPrevKey(key: Int?): Int? = key?.plus(-1)

    /**
     * Adds one, so key 1 leads to key 2; a null key gives null.
     */
    override fun getNextKey(key: Int?): Int? = key?.plus(1)

    override fun getInitialKey(): Int? = 1

    override fun onPageLoaded(page: Page<RequestCardResponse>, key: Int) {
        page.items
        throw NullPointerException()
    }

    override suspend fun fetchPage(page: Int, key: Int) = createCall(page, key )

    suspend fun createCall( page: Int, key: Int ): NetworkResult<Page<RequestCardResponse>> {
        throw NullPointerException()
    }

}
