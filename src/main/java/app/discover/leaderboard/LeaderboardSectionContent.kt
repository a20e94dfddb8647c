package app.discover.leaderboard

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.paging.compose.LazyPagingItems
import app.creators.TopUsersTab
import app.topcontent.TopContentPeriod
import app.membership.MembershipUser
import api.model.UserProfile

/**
 * Bundles the arguments of one podium slot's TopContentItemAt (its row, the rank) so it can be passed around and invoked
 * as one composable. The tab and period are held as State, so they are read only when invoked.
 */
class LeaderboardSectionContent(
    private val contentPadding: RowScope,
    private val items: LazyPagingItems<MembershipUser>,
    private val selectedTabIdx: Int,
    private val selectedTab: State<TopUsersTab>,
    private val onItemClick: (UserProfile, Int) -> Unit,
    private val onLoadMore: UserStatsController,
    private val selectedPeriod: State<TopContentPeriod>
) {
    @Composable
    operator fun invoke() {
        TopContentItemAt(
            contentPadding,
            items,
            selectedTabIdx,
            selectedTab,
            onItemClick,
            onLoadMore,
            selectedPeriod
        )
    }
}
