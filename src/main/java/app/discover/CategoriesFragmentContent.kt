/*
 * Builds the Discover home. It stores the specially-for-you paging state on the fragment, reads
 * the tutorial banner's visibility from stored preferences, and gives discoverScreen one handler
 * object per action, each built around the fragment.
 */
package app.discover

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.paging.compose.collectAsLazyPagingItems
import app.discover4.discoverScreen
import app.result.NetworkResult
import app.viewmodel.coroutines.PaginationData

/**
 * The Discover home's content (CategoriesFragment's second area): discoverScreen over DiscoverViewModel's sections
 * and specially-for-you pages, each action handed to this package's handler for it.
 */
@Composable
fun CategoriesFragmentContent(choiceTipShown: MutableState<Boolean>, fragment: CategoriesFragment) {
    val viewModel = fragment.discoverViewModel
    // This is reassigned on every recomposition with freshly collected paging items, and the same
    // object goes to discoverScreen as speciallyForYouPaginationData. Because
    // rememberLazyListState is remembered, the scroll position carries over into each new object.
    fragment.categoryStore = PaginationData(
        viewModel.speciallyForYouFlow.collectAsLazyPagingItems(),
        viewModel.selectedPage,
        rememberLazyListState(),
        viewModel.discoverSource,
    )
    // The event banners' how-it-works page shows until the discover tutorial was marked shown.
    val tutorialBanner = remember {
        // Because of remember, the preference is read once per composition. A later write to it
        // does not change this state on its own; the screen reads the state object passed as
        // isShowTutorialBanner.
        mutableStateOf(!viewModel.tutorialStorage.preferences.getBoolean("discover_tutorial_was_shown", false))
    }
    // The profile state starts as Loading(null) until the LiveData emits. Leaderboard availability
    // is always true here, and it is remembered so the same state object survives recompositions.
    discoverScreen(
        onRelinkClick = BottomNavigationSetupAction(fragment),
        discoverBannersLoadState = viewModel.discoverStateFlow.collectAsState(),
        discoverLoadState = viewModel.discoverState,
        myProfileLoadState = fragment.profileViewModel.userState.observeAsState(NetworkResult.Loading(null)),
        onBannerClick = EventClickAction(fragment),
        onCategoryClick = CategoryClickHandler(fragment),
        onShowAllCategoriesClick = DiscoverSelectAllAction(fragment),
        onCategoryWithUserClick = CategoryFilterHandler(fragment),
        onLogAnalyticsEvent = DiscoverCategoriesLoader(fragment),
        isShowTutorialBanner = tutorialBanner,
        onClickTutorialAction = BackNavigationAction(fragment),
        onCloseTutorialClick = TutorialShownSaver(fragment),
        onOpenTopCreatorsClick = ShowSupportAction(fragment),
        onRefreshData = ShowFiltersAction(fragment),
        onSeeAllClick = SeeAllClickHandler(fragment),
        speciallyForYouPaginationData = fragment.categoryStore,
        isTipInContentVisible = choiceTipShown,
        onCloseTipInContent = CreatorsTipDismissAction(choiceTipShown, fragment),
        isLeaderboardAvailable = remember { mutableStateOf(true) },
    )
}
