/*
 * Renders one paged leaderboard row below the podium. The row may be preceded by a top-content
 * banner and shows a ProfileStats card with the user's 1-based rank, reporting clicks through a
 * UserClickHandler.
 */
package app.discover.leaderboard

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import app.banner2.BannerItem
import app.banner2.BannerType
import app.creators.TopUsersTab
import app.topcontent.TopContentPeriod
import api.model.UserProfile
import app.membership.MembershipUser
import app.profile4.ProfileStats
import app.config2.SectionConfig

@Composable
fun TopItemsIndexedContent(
    index: Int,
    item: MembershipUser?,
    onTopContentBannerClick: () -> Unit,
    userStatsController: UserStatsController,
    selectedTab: State<TopUsersTab>,
    subTab: State<TopContentPeriod>,
    onUserClick: (UserProfile, Int) -> Unit
) {
    // The first three items are shown in the top row
    if (index > 2 && item != null) {
        // SectionConfig.sectionIndices holds list indices, not ranks. A banner is inserted before
        // the user's card at each of those indices.
        if (SectionConfig.sectionIndices.contains(index)) {
            BannerItem(
                type = BannerType.TopContent,
                onClick = remember(onTopContentBannerClick) { TopContentBannerClickHandler(onTopContentBannerClick) },
                modifier = Modifier
                    .padding(top = 12.dp)
                    .padding(horizontal = 16.dp)
            )
        }
        val stats = userStatsController.statsFor(item.id)
        // Rank is index + 1, so index 3 shows rank 4. UserClickHandler applies the same offset, so
        // the displayed rank and the reported rank always match.
        ProfileStats(
            Modifier
                .padding(horizontal = 16.dp)
                .padding(top = 12.dp),
            UserClickHandler(index, item, onUserClick),
            index + 1,
            item,
            selectedTab,
            stats,
            subTab
        )
    }
}
