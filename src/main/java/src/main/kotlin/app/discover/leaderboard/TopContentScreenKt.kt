/*
 * Hosts the leaderboard screen and the podium slot it draws for one rank. TopContentScreen picks
 * one of four paged user lists from the active tab and its period. It shows a spinner while its
 * refresh flag is set; otherwise it wraps a LeaderboardLazyColumn in swipe-to-refresh.
 * TopContentItemAt maps a 1-based rank onto the paged items, tolerates a missing user, and renders
 * a ProfileHeader whose click reports the rank.
 */
package app.discover.leaderboard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import app.creators.TopUsersTab
import app.topcontent.TopContentPeriod
import app.ui.progress.spinner as Spinner
import app.ui.refresh.swipeToRefreshContainer
import app.viewmodel.coroutines.PaginationData
import api.model.UserProfile
import app.membership.MembershipUser
import app.profile4.ProfileHeader
import kotlinx.coroutines.launch

@Composable
fun TopContentScreen(
    selectedTab: State<TopUsersTab>,
    tabs: Array<TopUsersTab>,
    onTabSelected: (TopUsersTab) -> Unit,
    topCreatorsSubTabSelected: State<TopContentPeriod>,
    topRequestersSubTabSelected: State<TopContentPeriod>,
    onAbsoluteOrTopTabClick: (TopContentPeriod) -> Unit,
    userStatsController: UserStatsController,
    onTopContentBannerClick: () -> Unit,
    onUserClick: (UserProfile, Int) -> Unit,
    onRefreshData: () -> Unit,
    topCreatorsDailyPaginationData: PaginationData<MembershipUser>,
    topCreatorsAbsoluteTopPaginationData: PaginationData<MembershipUser>,
    topRequestersDailyPaginationData: PaginationData<MembershipUser>,
    topRequestersAbsoluteTopPaginationData: PaginationData<MembershipUser>
) {
    // This is a local refresh flag. While it is true, the spinner replaces the whole list.
    var isRefreshing by remember { mutableStateOf(false) }
    val scope = rememberCoroutineScope()
    // This is the State for the active tab's period. It is passed down as subTab, so headers and
    // rows read the same period the selector shows.
    val subTabSelected = when (selectedTab.value) {
        TopUsersTab.Creators -> topCreatorsSubTabSelected
        TopUsersTab.Requesters -> topRequestersSubTabSelected
    }
    if (isRefreshing) {
        Spinner()
    } else {
        Box {
            // On a pull, the flag is set and a coroutine that clears it is launched on the
            // remembered scope. Only after that launch is onRefreshData called, synchronously.
            swipeToRefreshContainer(onRefresh = {
                isRefreshing = true
                scope.launch {
                    isRefreshing = false
                }
                onRefreshData()
            }) {
                // Only DAILY selects the daily list; every other period selects the absolute-top
                // list. For example, Requesters with a non-DAILY period uses
                // topRequestersAbsoluteTopPaginationData.
                val paginationData = when (selectedTab.value) {
                    TopUsersTab.Creators -> {
                        when (subTabSelected.value) {
                            TopContentPeriod.DAILY -> topCreatorsDailyPaginationData
                            else -> topCreatorsAbsoluteTopPaginationData
                        }
                    }
                    TopUsersTab.Requesters -> {
                        when (subTabSelected.value) {
                            TopContentPeriod.DAILY -> topRequestersDailyPaginationData
                            else -> topRequestersAbsoluteTopPaginationData
                        }
                    }
                }
                DiscoverListContent(
                    paginationData.items,
                    PaddingValues(bottom = 12.dp),
                    content = LeaderboardLazyColumn(
                        paginationData,
                        tabs,
                        selectedTab,
                        onTabSelected,
                        topCreatorsSubTabSelected,
                        topRequestersSubTabSelected,
                        onAbsoluteOrTopTabClick,
                        onTopContentBannerClick,
                        onUserClick,
                        userStatsController,
                        subTabSelected
                    )
                )
            }
        }
    }
}

@Composable
fun RowScope.TopContentItemAt(
    pagingItems: LazyPagingItems<MembershipUser>,
    itemIndex: Int,
    selectedTab: State<TopUsersTab>,
    onUserClick: (UserProfile, Int) -> Unit,
    userStatsController: UserStatsController,
    subTab: State<TopContentPeriod>
) {
    // itemIndex is a 1-based rank, so rank 1 reads item 0.
    val index = itemIndex - 1
    // The list may hold fewer items than the requested rank
    val creator = if (index < pagingItems.itemCount) pagingItems[index] else null
    // With no user, a fresh UserStatsState built from true is created, so ProfileHeader still
    // receives a stats value.
    val stats = if (creator != null) {
        userStatsController.statsFor(creator.id)
    } else {
        UserStatsState(mutableStateOf(true))
    }
    // A click on an empty slot does nothing. A filled slot reports its user together with the
    // rank, not the list index.
    val onClickHandler = {
        if (creator != null) {
            onUserClick(creator, itemIndex)
        }
    }
    ProfileHeader(
        creator,
        itemIndex,
        selectedTab,
        stats,
        subTab,
        onClickHandler
    )
}

/** [TopContentItemAt] with its row as the first argument, as LeaderboardSectionContent calls it. */
@Composable
@JvmName("TopContentItemAtRow")
fun TopContentItemAt(
    row: RowScope, pagingItems: LazyPagingItems<MembershipUser>, itemIndex: Int, selectedTab: State<TopUsersTab>,
    onUserClick: (UserProfile, Int) -> Unit, userStatsController: UserStatsController, subTab: State<TopContentPeriod>,
) = row.TopContentItemAt(pagingItems, itemIndex, selectedTab, onUserClick, userStatsController, subTab)
