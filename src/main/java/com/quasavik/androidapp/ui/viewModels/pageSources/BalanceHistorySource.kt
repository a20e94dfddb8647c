/*
 * Paged source of balance history keyed by page number. Pages start at 1, and the keys on either
 * side are the current key shifted by one. Each fetch passes only the key to getBalanceHistory, so
 * the requested load size is not used.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources

import a2.offsetBy
import analytics.AnalyticsEvent
import paging.KeyedPageSource
import paging.Page
import app.result.NetworkResult
import app.repository.BannerApi

class BalanceHistorySource(
    val balanceUseCase: BannerApi,
    val onPageLoaded: (Int) -> kotlin.Unit,
    val onEventReported: (AnalyticsEvent) -> kotlin.Unit
):KeyedPageSource<Int, Any>() {

    override suspend fun fetchPage(loadSize: Int, key: Int): NetworkResult<Page<Any>> {
        return balanceUseCase.api.getBalanceHistory(key)
    }

    override fun getPrevKey(key: Int?) :Int? {
        return key?.offsetBy(-1)
    }

    override fun getInitialKey() :Int?
        {
            return 1
        }


    override fun getNextKey(key: Int?) :Int? {
        return key?.offsetBy(1)
    }

    override fun onPageLoaded(items: Page<Any>, key: Int) {
        // Page 1 reports no event; key 3, for example, reports PageChanged with index 2.
        if (key > 1) {
            onEventReported.invoke(AnalyticsEvent.ClickEvent.UserEvent.PageChanged("BalanceHistory",
                key - 1))
        }
        // The callback receives only this page's item count, not a running total.
        onPageLoaded.invoke(items.itemCount)
    }
}
