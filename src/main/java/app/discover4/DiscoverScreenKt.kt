/*
 * Builds the Discover screen by wrapping a Screen in a swipe-to-refresh container and handing
 * every load state, flag and callback on to DiscoverContent, which builds the list. The caller
 * owns all state. This function reads only discoverLoadState, to choose the loading flag, and
 * takes the list scroll state from the pagination data, so paging and scrolling share one
 * LazyListState.
 */
package app.discover4

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import app.banner3.BannerEntry
import app.category.Category
import discover.DiscoverListResponseItem
import discover.DiscoverUIData
import app.layout.Screen
import app.result.NetworkResult
import app.result.isSuccess
import app.ui.refresh.swipeToRefreshContainer
import app.user.UserResponse
import app.viewmodel.coroutines.PaginationData

/**
 * Only onCategoryClick and onCategoryWithUserClick have defaults, and both do nothing, so leaving
 * them out makes those taps no-ops. Every other argument must be supplied. State parameters are
 * passed as holders rather than values, so DiscoverContent reads their current values itself.
 */
@Composable
fun discoverScreen(
    onRelinkClick: () -> Unit,
    discoverBannersLoadState: State<NetworkResult<List<BannerEntry>>>,
    discoverLoadState: State<NetworkResult<DiscoverUIData>>,
    myProfileLoadState: State<NetworkResult<UserResponse>>,
    onBannerClick: (bannerEntry: BannerEntry) -> Unit,
    onCategoryClick: (category: Category) -> Unit = {},
    onShowAllCategoriesClick: () -> Unit,
    onCategoryWithUserClick: (categoryId: String, user: UserResponse, userStatus: Int?) -> Unit = { categoryId, user, _ -> },
    onLogAnalyticsEvent: () -> Unit,
    isShowTutorialBanner: MutableState<Boolean>,
    onClickTutorialAction: () -> Unit,
    onCloseTutorialClick: () -> Unit,
    onOpenTopCreatorsClick: () -> Unit,
    onRefreshData: () -> Unit,
    onSeeAllClick: (filter: DiscoverListResponseItem) -> Unit,
    speciallyForYouPaginationData: PaginationData<UserResponse>,
    isTipInContentVisible: State<Boolean>,
    onCloseTipInContent: () -> Unit,
    isLeaderboardAvailable: State<Boolean>,
) {
    rememberCoroutineScope()

    // Remembering the wrapper keyed on onRefreshData keeps the same refresh lambda across
    // recompositions. A new one is made only when the caller passes a different callback.
    swipeToRefreshContainer(
        onRefresh = remember(onRefreshData) { { onRefreshData() } }
    ) {
        // isLoading is true for every result that is not a success, so an error shows the same
        // loading UI as an in-flight request. The content builder is remembered with the state
        // holders and callbacks as keys. Because the holders, not their values, are the keys, a
        // change of value alone does not rebuild it; only a new holder or a new callback does.
        // Arguments go to DiscoverContent by its own parameter names, so the pairing is by name,
        // not by position. For example, onCloseTutorialClick goes to extractedText and
        // speciallyForYouPaginationData goes to dateFilter.
        Screen(
            isLoading = discoverLoadState.value.isSuccess().not(),
            listState = speciallyForYouPaginationData.listState,
            paddingValues = PaddingValues(bottom = 16.dp),
            content = remember(
                discoverLoadState,
                onLogAnalyticsEvent,
                myProfileLoadState,
                onRelinkClick,
                discoverBannersLoadState,
                onBannerClick,
                isShowTutorialBanner,
                onClickTutorialAction,
                onCloseTutorialClick,
                isLeaderboardAvailable,
                onOpenTopCreatorsClick,
                onShowAllCategoriesClick,
                onCategoryClick,
                isTipInContentVisible,
                onCloseTipInContent,
                onSeeAllClick,
                onCategoryWithUserClick,
                speciallyForYouPaginationData,
            ) {
                    // isLeaderboardAvailable is read only when the list is built, so its current
                    // value is used even though the builder itself is remembered.
                    DiscoverContent(
                        loadingState = discoverLoadState,
                        checkLoading = onLogAnalyticsEvent,
                        ids = myProfileLoadState,
                        nickId = onRelinkClick,
                        tabTitles = discoverBannersLoadState,
                        matchPattern = onBannerClick,
                        maskEndOfString = isShowTutorialBanner,
                        hasMatch = onClickTutorialAction,
                        isLoading = isLeaderboardAvailable,
                        retryLink = onOpenTopCreatorsClick,
                        onRetry = onShowAllCategoriesClick,
                        retryOnConnectionFailure = onCategoryClick,
                        screenWidth = isTipInContentVisible,
                        resumeContent = onCloseTipInContent,
                        onResume = onSeeAllClick,
                        username = onCategoryWithUserClick,
                        extractedText = onCloseTutorialClick,
                        dateFilter = speciallyForYouPaginationData
                    )
            }
        )
    }
}
