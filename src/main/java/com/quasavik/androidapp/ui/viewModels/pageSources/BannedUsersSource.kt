/*
 * Paged source of banned users keyed by page number, starting at 1. It fetches through the profile
 * API and steps keys by one in each direction. After each load it reports a page-change event for
 * pages after the first, then passes the page's item count to the caller.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources

import a2.offsetBy
import analytics.AnalyticsEvent
import androidx.paging.PagingState
import paging.KeyedPageSource
import paging.Page
import app.result.NetworkResult
import app.repository.ProfileApi

class BannedUsersSource(
    val bannedUseCase: ProfileApi,
    val onPageLoaded: (Int) -> kotlin.Unit,
    val onEventReported: (AnalyticsEvent) -> kotlin.Unit
):KeyedPageSource<Int, app.user.UserResponse>() {

    override fun getRefreshKey(state: PagingState<Int, app.user.UserResponse>) :Int? {
        // Refresh resumes at the page nearest the anchor, using its prevKey plus one or, failing
        // that, its nextKey minus one. For example, prevKey 2 gives 3, and no prevKey with nextKey
        // 5 gives 4. With no anchor or no page, the key is null.
        return state.anchorPosition?.let { anchor ->
            state.closestPageToPosition(anchor)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }
    }

    override suspend fun fetchPage(loadSize: Int, key: Int) :NetworkResult<Page<app.user.UserResponse>> {
        // The page key is passed first, then the load size.
        return bannedUseCase.api.getBannedUsers(key, loadSize)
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

    override fun onPageLoaded(items: Page<app.user.UserResponse>, key: Int) {
        // Only pages after the first are reported; key 2 sends PageChanged with index 1.
        if (key > 1) {
            onEventReported.invoke(AnalyticsEvent.ClickEvent.UserEvent.PageChanged("BannedUsers",
                key - 1))
        }
        onPageLoaded.invoke(items.itemCount)
    }
}
