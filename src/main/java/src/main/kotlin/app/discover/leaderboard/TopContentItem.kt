/*
 * Draws the top of the leaderboard: a row of three podium slots for the first three ranks,
 * followed by a full-width top-content banner. Each slot is built by LeaderboardSectionContent
 * from the row scope, the shared paged items and a 1-based rank, and is then invoked at once.
 */
package app.discover.leaderboard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.paging.compose.LazyPagingItems
import app.banner2.BannerItem
import app.banner2.BannerType
import app.creators.TopUsersTab
import app.topcontent.TopContentPeriod
import api.model.UserProfile
import app.membership.MembershipUser

@Composable
fun TopContentItem(
    onTopContentBannerClick: () -> Unit,
    pagingItems: LazyPagingItems<MembershipUser>,
    selectedTab: State<TopUsersTab>,
    onUserClick: (UserProfile, Int) -> Unit,
    userStatsController: UserStatsController,
    subTab: State<TopContentPeriod>
) {
    val modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 16.dp)
        .padding(top = 24.dp)
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly
    ) {
        // Second, first and third place side by side
        LeaderboardSectionContent(this, pagingItems, 2, selectedTab, onUserClick, userStatsController, subTab)()
        // Rank 1 is emitted between ranks 2 and 3, so with SpaceEvenly first place sits in the
        // middle of the row.
        LeaderboardSectionContent(this, pagingItems, 1, selectedTab, onUserClick, userStatsController, subTab)()
        LeaderboardSectionContent(this, pagingItems, 3, selectedTab, onUserClick, userStatsController, subTab)()
    }
    BannerItem(
        type = BannerType.TopContent,
        onClick = remember(onTopContentBannerClick) { RefreshClickHandler(onTopContentBannerClick) },
        modifier = Modifier
            .padding(top = 20.dp)
            .padding(horizontal = 16.dp)
    )
}
