/*
 * Pages either followers or followed users depending on requestType, with integer keys that start
 * at 1 and step by one. fetchPage delegates to createCall, which reads the current search text and
 * sort filter from Compose State on every call, so each fetch uses whatever the UI holds at that
 * moment. After each page, analytics named by requestType.eventName are sent and the page's item
 * count goes to onNextPageKey.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources

import analytics.AnalyticsEvent
import androidx.compose.runtime.State
import app.profile.SubscriptionSort
import app.repository.WallApiHolder
import subscription.SubscriptionRequestType
import app.user.UserResponse
import app.result.NetworkResult
import paging.KeyedPageSource
import paging.Page

class FollowSource(
    private val searchText: State<String>,
    private val followUseCase: WallApiHolder,
    private val pageSize: Int,
    private val requestType: SubscriptionRequestType,
    private val onNextPageKey: (Int) -> Unit,
    private val onStateChanged: (AnalyticsEvent) -> Unit,
    private val filterType: State<SubscriptionSort>,
) : KeyedPageSource<Int, UserResponse>() {

    override suspend fun fetchPage(
        pageLimit: Int,
        offset: Int
    ) : NetworkResult<Page<UserResponse>> {

        return createCall(
            pageLimit = pageLimit,
            offset = offset
        )
    }

    override fun getPrevKey(current: Int?): Int? {
        return current?.minus(1)
    }

    override fun getInitialKey(): Int = 1

    override fun getNextKey(current: Int?): Int? {
        return current?.plus(1)
    }

    override fun onPageLoaded(items: Page<UserResponse>, offset: Int) {
        if (offset > 1) onStateChanged(AnalyticsEvent.ClickEvent.UserEvent.PageLoaded(requestType.eventName, offset - 1))

        // This local pageSize is the loaded item count, and it shadows the constructor's request
        // size.
        val pageSize = items.itemCount
        onNextPageKey(pageSize)
    }

    /**
     * Because the when is the function's returned value, it must cover every requestType case.
     * Both branches send the constructor's pageSize as pageLimit and the page key as pageNumber.
     */
    suspend fun createCall(
        pageLimit: Int,
        offset: Int
    ) = when (requestType) {
        SubscriptionRequestType.FOLLOWERS -> {
            // Blank or whitespace-only search text is sent as a null term, so two spaces send
            // none, and the filter sends the selected sort's sortKey.
            followUseCase.api.getFollowers(
                pageLimit = pageSize,
                pageNumber = pageLimit,
                offset = offset,
                filter = filterType.value.sortKey,
                term = searchText.value.takeIf { it.isNotBlank() }
            )
        }
        SubscriptionRequestType.FOLLOWING -> {
            followUseCase.api.getFollowing(
                pageLimit = pageSize,
                pageNumber = pageLimit,
                offset = offset,
                filter = filterType.value.sortKey,
                term = searchText.value.takeIf { it.isNotBlank() }
            )
        }
    }
}
