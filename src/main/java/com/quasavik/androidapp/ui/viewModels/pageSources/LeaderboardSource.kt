/*
 * Pages leaderboard users for one fixed role and period through getLeaderboard, built on
 * BaseNoDoublesPageSource. createCall unwraps the data field of each response into the page.
 * onPageLoaded hands the page items to onItemsLoaded and the item count to onNextPageKey, and it
 * sends no analytics. Keys start at 1 and move by one.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources

import app.creators.TopUsersTab
import app.membership.MembershipUser
import app.repository.LeaderboardStatisticsStore
import app.result.NetworkResult
import app.result.map
import app.topcontent.TopContentPeriod
import com.quasavik.androidapp.ui.viewModels.pageSources.basePageSource.noDoublesPageSource.BaseNoDoublesPageSource
import paging.Page

class LeaderboardSource(
    private val authConfig: TopUsersTab,
    private val apiService: TopContentPeriod,
    private val leaderboardUseCase: LeaderboardStatisticsStore,
    private val onItemsLoaded: (List<MembershipUser>) -> Unit,
    private val onNextPageKey: (Int) -> Unit
) : BaseNoDoublesPageSource<MembershipUser>() {

    override suspend fun fetchPage(
        pageLimit: Int,
        offset: Int
    ) = createCall(pageLimit, offset)

    suspend fun createCall(
        pageLimit: Int,
        offset: Int
    ): NetworkResult<Page<MembershipUser>> = run {

        // Role and period come from the constructor's authConfig and apiService, so every page of
        // one source queries the same leaderboard. it.data!! throws NullPointerException whenever
        // map passes a value whose data is null.
        val role = authConfig.role
        leaderboardUseCase.api.getLeaderboard(
            period = apiService.periodKey,
            role = role,
            pageLimit = pageLimit,
            offset = offset
        ).map { it.data!! }
    }

    override fun getPrevKey(current: Int?): Int? {
        return current?.minus(1)
    }

    override fun getInitialKey(): Int = 1

    override fun getNextKey(current: Int?): Int? {
        return current?.plus(1)
    }

    override fun onPageLoaded(items: Page<MembershipUser>, offset: Int) {
        // onItemsLoaded gets only this page's items, not a list built up over earlier pages.
        val pageItems = items.items
            onItemsLoaded(pageItems)
            val pageSize = items.itemCount
            onNextPageKey(pageSize)
    }
}
