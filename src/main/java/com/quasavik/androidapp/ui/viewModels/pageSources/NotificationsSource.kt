/*
 * Pages through notifications using integer page keys that start at 1 and step by one in each
 * direction. Each fetched page is logged, reported to analytics from page 2 onward, and its item
 * count is passed to the caller.
 */
package com.quasavik.androidapp.ui.viewModels.pageSources

import analytics.AnalyticsEvent
import androidx.activity.p_2
import app.repository.ProfileApi as ProfileHelpersManager
import notification.NotificationItemData as NotificationResponse
import paging.KeyedPageSource
import paging.Page

class NotificationsSource (
    private val profileHelpersUseCase: ProfileHelpersManager,
    private val onTotalCountArrived: (Int?) -> Unit,
    private val onLoadStateChanged: (AnalyticsEvent) -> Unit,
) : KeyedPageSource<Int, NotificationResponse>() {

    override fun getInitialKey(): Int {
        return 1
    }

    /**
     * A null key stays null, so there is no page before one that has no key.
     */
    override fun getPrevKey(prevPage: Int?): Int? {
        return prevPage?.let { it-1 }
    }

    override fun getNextKey(nextPage: Int?): Int? {
        return nextPage?.let { it+1 }
    }

    /**
     * Unlike the other sources, the load size is passed before the page key.
     */
    override suspend fun fetchPage(loadSize: Int, key: Int) =
        profileHelpersUseCase.api.getNotifications(loadSize, key)

    /**
     * The page number is shifted down by one for analytics, so page 2 is reported as 1.
     */
    override fun onPageLoaded(items: Page<NotificationResponse>, page: Int) {
        p_2.j0("onItemsArrived items:$items")
        if (page > 1) {
            val pageEvent = AnalyticsEvent.Action.Paging.UserEvent("Notifications", page - 1)
            onLoadStateChanged(pageEvent)
        }
        onTotalCountArrived(items.itemCount)
    }
}
