/*
 * Builds the leaderboard list as an object that implements (LazyListScope) -> Unit, so it can be
 * passed wherever a list-building lambda is expected. When invoked, it emits a sticky tab header,
 * then the period selector, then a podium row with a banner, and then one slot per paged user. The
 * podium and the per-user slots read the same paged items, so the first three users are drawn only
 * by the podium.
 */
package app.discover.leaderboard

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State
import androidx.paging.compose.itemsIndexed
import app.creators.TopUsersTab
import app.topcontent.TopContentPeriod
import app.viewmodel.coroutines.PaginationData
import api.model.UserProfile
import app.membership.MembershipUser

@OptIn(ExperimentalFoundationApi::class)
class LeaderboardLazyColumn(
    private val paginationData: PaginationData<MembershipUser>,
    private val tabs: Array<TopUsersTab>,
    private val selectedTab: State<TopUsersTab>,
    private val onTabSelected: (TopUsersTab) -> Unit,
    private val topCreatorsSubTabSelected: State<TopContentPeriod>,
    private val topRequestersSubTabSelected: State<TopContentPeriod>,
    private val onAbsoluteOrTopTabClick: (TopContentPeriod) -> Unit,
    private val onTopContentBannerClick: () -> Unit,
    private val onUserClick: (UserProfile, Int) -> Unit,
    private val userStatsController: UserStatsController,
    private val subTab: State<TopContentPeriod>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.stickyHeader {
            StickyTabHeader(tabs, selectedTab, onTabSelected)
        }
        scope.item {
            SubTabItem(selectedTab, topCreatorsSubTabSelected, topRequestersSubTabSelected, onAbsoluteOrTopTabClick)
        }
        scope.item {
            TopContentItem(onTopContentBannerClick, paginationData.items, selectedTab, onUserClick, userStatsController, subTab)
        }
        // Every paged entry gets a slot, including indices 0 to 2 and null placeholders.
        // TopItemsIndexedContent renders nothing for those, so their slots stay empty.
        scope.itemsIndexed(paginationData.items) { index, item ->
            TopItemsIndexedContent(index, item, onTopContentBannerClick, userStatsController, selectedTab, subTab, onUserClick)
        }
    }
}
