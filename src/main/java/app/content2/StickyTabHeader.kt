/*
 * Renders a FeedUnitTabRow, reading the tab list from tabs on each composition. Clicks go to a
 * remembered TabDataHandler, which logs an event and then sets selectedTab. Both remembers are
 * unkeyed, so a different selectedTab, request or index passed later is ignored while the item
 * stays composed.
 */
package app.content2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import analytics.AnalyticsEvent
import app.profile3.FeedUnitType
import app.user.UserResponse as Request
import app.tabs.FeedUnitTabRow

class StickyTabHeader(
    private val tabs: State<List<FeedUnitType>>,
    private val selectedTab: MutableState<FeedUnitType>,
    private val onTabClick: (AnalyticsEvent) -> Unit,
    private val request: Request,
    private val index: Int
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(p1: LazyItemScope) {
        val rememberedSelectedTab = remember { selectedTab }
        val handler = remember {
            TabDataHandler(onTabClick, request, index, selectedTab)
        }
        FeedUnitTabRow(rememberedSelectedTab, handler, tabs.value, null)
    }
}
