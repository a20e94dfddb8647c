/*
 * Pages the users tied to one event through searchUsers, with keys that start at 1 and move by
 * one, and reports page analytics and the page's item count after each load.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources

import analytics.AnalyticsEvent
import app.user.UserResponse as MembershipUser
import app.repository.UserSearchApi
import paging.KeyedPageSource
import paging.Page
import app.result.NetworkResult

class EventsUsersSource(
    private val eventId: Int,
    private val pageLimit: Int,
    private val discoverUseCase: UserSearchApi,
    private val onNextPageKey: (Int) -> Unit,
    private val onStateChanged: (AnalyticsEvent) -> Unit
) : KeyedPageSource<Int, MembershipUser>() {


    override suspend fun fetchPage(
        pageLimit: Int,
        offset: Int
    ): NetworkResult<Page<MembershipUser>> {
        // The pageLimit argument is the page key passed in, while this.pageLimit is the fixed size
        // from the constructor, sent as limit, and results are always requested unshuffled.
        return discoverUseCase.searchUsers(
            pageLimit = pageLimit,
            offset = offset,
            eventId = eventId,
            limit = this.pageLimit,
            shuffled = false
        )
    }

    override fun getPrevKey(current: Int?): Int? {
        return current?.minus(1)
    }

    override fun getInitialKey(): Int = 1

    override fun getNextKey(current: Int?): Int? {
        return current?.plus(1)
    }

    override fun onPageLoaded(items: Page<MembershipUser>, offset: Int) {
        // Offset 1 sends nothing, and offset 4 reports page 3 under the EventUsers name.
        if (offset > 1) onStateChanged(AnalyticsEvent.ClickEvent.UserEvent.PageLoaded("EventUsers", offset - 1))

        val pageSize = items.itemCount
        onNextPageKey(pageSize)
    }
}
