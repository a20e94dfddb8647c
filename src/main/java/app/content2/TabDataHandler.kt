/*
 * Turns a tab click into a TabSelect analytics event built from the header's index, the tab's key
 * and the request's isOwn value. It then stores the tab in selectedTab, so the event is sent
 * before the state changes.
 */
package app.content2

import androidx.compose.runtime.MutableState
import analytics.AnalyticsEvent
import app.profile3.FeedUnitType
import app.user.UserResponse as Request

class TabDataHandler(
    private val onTabSelected: (AnalyticsEvent) -> Unit,
    private val request: Request,
    private val index: Int,
    private val selectedTab: MutableState<FeedUnitType>
) : (FeedUnitType) -> Unit {
    override fun invoke(tabData: FeedUnitType) {
        val freeText = request.isOwn
        onTabSelected(AnalyticsEvent.ClickEvent.Feed.TabSelect(index, tabData.key, freeText))
        selectedTab.value = tabData
    }
}
