/*
 * Pages personalised user suggestions from getSpeciallyForYou, using integer keys that start at 1
 * and step by one in each direction. After each load it sends analytics for the page and passes
 * the page's item count to onNextPageKey.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources

import analytics.AnalyticsEvent
import androidx.activity.p_2
import app.repository.UserSearchApi
import paging.KeyedPageSource
import paging.Page
import app.result.NetworkResult
import app.user.UserResponse

class DiscoverSpeciallyForYouSource(
    private val discoverUseCase: UserSearchApi,
    private val onNextPageKey: (Int) -> Unit,
    private val onStateChanged: (AnalyticsEvent) -> Unit
) : KeyedPageSource<Int, UserResponse>() {


    override suspend fun fetchPage(
        pageLimit: Int,
        offset: Int
    ): NetworkResult<Page<UserResponse>> {
        return discoverUseCase.api.getSpeciallyForYou(
            pageLimit = pageLimit,
            offset = offset
        )
    }

    /**
     * A null key stays null, and there is no lower bound, so key 1 yields 0.
     */
    override fun getPrevKey(current: Int?): Int? {
        return current?.minus(1)
    }

    override fun getInitialKey(): Int = 1

    override fun getNextKey(current: Int?): Int? {
        return current?.plus(1)
    }

    override fun onPageLoaded(items: Page<UserResponse>, offset: Int) {
        p_2.j0("DiscoverSpeciallyForYouSource onItemsArrived page:$offset")
        // Only the first page sends the ids of the users shown, while later pages send PageLoaded
        // with offset minus one, so offset 3 reports 2.
        if (offset == 1) {
            val ids = items.items.map { it.userInfo.id }
            onStateChanged(AnalyticsEvent.ClickEvent.UserEvent.DiscoverEspeciallyForYouLoaded(ids))
        }

        if (offset > 1) onStateChanged(AnalyticsEvent.ClickEvent.UserEvent.PageLoaded("DiscoverSpeciallyForYou", offset - 1))

        val pageSize = items.itemCount
        onNextPageKey(pageSize)
    }
}
