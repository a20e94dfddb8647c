/*
 * Paged source of charges keyed by page number, starting at 1. It fetches through the service
 * holder's API and steps keys by one in each direction. After each load it passes only that page's
 * item count to the caller and reports no analytics.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources

import a2.offsetBy
import paging.KeyedPageSource
import paging.Page
import app.result.NetworkResult
import charges.ChargeListItem
import app.service.ServiceHolder

class ChargesSource(
    val changeUseCase: ServiceHolder,
    val onPageLoaded: (Int) -> kotlin.Unit
):KeyedPageSource<Int, ChargeListItem>() {

    override suspend fun fetchPage(loadSize: Int, key: Int): NetworkResult<Page<ChargeListItem>> {
        // Argument order is load size first, then page key.
        return changeUseCase.api.getCharges(loadSize, key)
    }

    override fun getPrevKey(key: Int?) :Int? {
        return key?.offsetBy(-1)
    }

    override fun getInitialKey() :Int? {
        return 1
    }


    override fun getNextKey(key: Int?) :Int? {
        return key?.offsetBy(1)
    }

    override fun onPageLoaded(items: Page<ChargeListItem>, key: Int) {
        onPageLoaded.invoke(items.itemCount)
    }
}
