/*
 * Shows four paged leaderboards from the activity-scoped LeaderboardViewModel: creators and
 * requesters, each daily and absolute. The tab and both period selections live in the view model.
 * TopContentScreen reads them and writes changes back through its callbacks, and one refresh
 * reloads all four lists.
 */
package app.discover.leaderboard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.fragment.app.activityViewModels
import androidx.paging.compose.collectAsLazyPagingItems
import api.model.id
import app.creators.TabScreenCreator
import app.creators.TopUsersTab
import app.feed2.navigateTo
import app.navigation.Screen
import app.profile.UserProfileScreen
import app.ui.fragments2.BaseBindingFragment
import app.viewmodel.coroutines.PaginationData
import com.quasavik.androidapp.databinding.BaseFragmentContentBottomBarBinding
import com.quasavik.androidapp.ui.viewModels.LeaderboardViewModel

/**
 * The leaderboard (Discover's top creators): TopContentScreen over the activity's LeaderboardViewModel, whose tab and
 * periods a leaderboard deep link sets. Its top-content banners open the top rewards presentation, a user his profile.
 */
class LeaderboardFragment : BaseBindingFragment<BaseFragmentContentBottomBarBinding>() {

    /**
     * The view model is scoped to the activity, so selections made by a deep link or an earlier
     * visit are still there when these views are built.
     */
    val viewModel: LeaderboardViewModel by activityViewModels()

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentContentBottomBarBinding =
        BaseFragmentContentBottomBarBinding::inflate

    /**
     * The four flows are collected inside setContent, so their collection belongs to the
     * composition.
     */
    override fun bindViews() {
        binding.content.setContent {
            val creatorsDaily = viewModel.topCreatorsDailyFlow.collectAsLazyPagingItems()
            val creatorsAbsolute = viewModel.topCreatorsAbsoluteFlow.collectAsLazyPagingItems()
            val requestersDaily = viewModel.topRequestersDailyFlow.collectAsLazyPagingItems()
            val requestersAbsolute = viewModel.topRequestersAbsoluteFlow.collectAsLazyPagingItems()
            // The period callback checks the current tab: on Creators it sets creatorsPeriod,
            // otherwise requestersPeriod, so a tap never changes the hidden tab's period. Each
            // list gets its own remembered scroll state. The daily requesters list uses
            // selectedItem as its page state, and the others use their own page states.
            TopContentScreen(
                selectedTab = viewModel.leaderboardType,
                tabs = TopUsersTab.values(),
                onTabSelected = { viewModel.leaderboardType.value = it },
                topCreatorsSubTabSelected = viewModel.creatorsPeriod,
                topRequestersSubTabSelected = viewModel.requestersPeriod,
                onAbsoluteOrTopTabClick = {
                    if (viewModel.leaderboardType.value == TopUsersTab.Creators) viewModel.creatorsPeriod.value = it
                    else viewModel.requestersPeriod.value = it
                },
                userStatsController = viewModel.leaderboardUseCase,
                onTopContentBannerClick = { navigateTo(Screen.ScreenUtils.replaceScreen(TopRewardsScreen)) },
                onUserClick = { user, _ -> navigateTo(Screen.ScreenUtils.replaceScreen(UserProfileScreen(user.id))) },
                onRefreshData = { listOf(creatorsDaily, creatorsAbsolute, requestersDaily, requestersAbsolute).forEach { it.refresh() } },
                topCreatorsDailyPaginationData = PaginationData(creatorsDaily, viewModel.creatorsPageState, rememberLazyListState(), null),
                topCreatorsAbsoluteTopPaginationData = PaginationData(creatorsAbsolute, viewModel.creatorsAbsolutePageState, rememberLazyListState(), null),
                topRequestersDailyPaginationData = PaginationData(requestersDaily, viewModel.selectedItem, rememberLazyListState(), null),
                topRequestersAbsoluteTopPaginationData = PaginationData(requestersAbsolute, viewModel.requestersPageState, rememberLazyListState(), null),
            )
        }
    }

    /** The top rewards presentation (app.ui.presentation.TopContentFragment). */
    object TopRewardsScreen : TabScreenCreator("app.ui.presentation.TopContentFragment")
}
