/*
 * Composes the feed screen: a spinner while a refresh is in progress, otherwise a swipe-to-refresh
 * container around a lazy column. The pagination data is looked up from four current values (tab,
 * top-content period, NFT filter request type and following filter), and its listState drives both
 * scrolling and video autoplay. Pulling to refresh sets isReloading, starts a coroutine that
 * clears it after one second, and calls onRefreshData. Most of the other parameters pass unchanged
 * into RalteNixListContent, which builds the list items.
 */
package app.feed.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.derivedStateOf
import com.google.android.exoplayer2.ExoPlayer
import kotlinx.coroutines.launch
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import app.viewmodel.coroutines.PaginationData
import app.repository.RequestCardStatsUseCase
import app.paytag2.PayTagResponse
import app.result.NetworkResult
import app.feed.pagination.FeedPaginationContainerParams
import app.topcontent.TopContentPeriod
import app.feed.FeedTab
import membership5.CardData
import requestcard.RequestCardResponse
import requestcard.RequestCardStatsState
import app.cards.CardAction
import app.banner2.BannerType
import app.banner3.BannerEntry
import app.membership.MembershipUser
import app.model2.NullableIntSource
import app.ui.ralberia.CardRalbeRiaProvider
import app.follow.CardFollowButtonsController
import likes.LikeStateSource as CardLikesController
import app.banner.BannerStateProvider
import app.ui.progress.spinner as Spinner
import app.ui.refresh.swipeToRefreshContainer as SwipeRefreshContainer
import app.layout.MyLazyColumn as FeedLazyColumn
import app.ui.requestcards.autoPlayVisibleVideo

@Composable
fun RalteNixContent(
    createOrGetPaginationData: @Composable (FeedPaginationContainerParams) ->
        PaginationData<RequestCardResponse>,
    onTopClickTypeAction: (TopContentPeriod) -> Unit,
    selectTopContentPeriodTypeState: State<TopContentPeriod>,
    selectedTab: State<FeedTab>,
    tabs: State<List<FeedTab>>,
    openDiscover: () -> Unit,
    addNewPostClick: () -> Unit,
    onCardAction: (CardData, RequestCardStatsState, CardAction) -> Unit,
    onTabSelected: (FeedTab) -> Unit,
    onRefreshData: () -> Unit,
    exoPlayer: ExoPlayer,
    videoController: VideoPlayerViewModel,
    onPayTagClick: (PayTagResponse) -> Unit,
    payTags: State<NetworkResult<List<PayTagResponse>>>,
    cardStatsUseCase: RequestCardStatsUseCase,
    myProfileId: State<Int>,
    cardLikesController: CardLikesController,
    onBannerClick: (BannerType) -> Unit,
    cardFollowButtonsController: CardFollowButtonsController,
    forYouBanners: State<NetworkResult<List<BannerEntry>>>,
    followingBanners: State<NetworkResult<List<BannerEntry>>>,
    topContentBanners: State<NetworkResult<List<BannerEntry>>>,
    onApiBannerClick: (BannerEntry) -> Unit,
    payTagsBannersController: BannerStateProvider,
    cardRalbeRiaController: CardRalbeRiaProvider,
    nftBanners: State<NetworkResult<List<BannerEntry>>>,
    nftFilterSelectedRequestType: State<RequestType?>,
    onNftFilterSelected: (RequestType?) -> Unit,
    onNftInfoClick: () -> Unit,
    isShowNftInfoBanner: State<Boolean>,
    onHideLanroLioTip: () -> Unit,
    userMembershipsIFollow: State<NetworkResult<List<MembershipUser>>>,
    followingSelectedFilter: MutableState<NullableIntSource>,
    isNftInRequestCardEnable: State<Boolean>,
    isTipInContentVisible: State<Boolean>,
    onCloseTipInContent: () -> Unit,
    onNftTestMarketplaceLearnMoreClick: () -> Unit,
) {
    val playerState = androidx.activity.p_2.a(exoPlayer)
    // This scope and isReloading are both remembered above the isReloading branch, so they stay in
    // composition while the spinner replaces the Box. A scope created inside the else branch would
    // be cancelled on that switch, and the delayed reset would never run, leaving the spinner up.
    val ralteNixContentScope = rememberCoroutineScope()
    // Set while a pull-to-refresh is in progress; shows the spinner instead of the feed.
    val isReloading = remember { mutableStateOf(false) }

    // remember has no key, so this keeps reading the tabs State instance from the first
    // composition. derivedStateOf reruns the contains check when tabs.value changes, but it
    // notifies readers only when the Boolean flips; for example, adding a tab other than
    // TopContent causes no recomposition.
    val hasTopContent = remember {
        derivedStateOf {
            tabs.value.contains(FeedTab.TopContent)
        }
    }

    // Reading isReloading here subscribes RalteNixContent to it, so setting it to true on refresh
    // takes the whole Box, including the list and its pagination call, out of composition until
    // the reset.
    if (isReloading.value) {
        Spinner()
    } else {
        Box {
            // The flag is set and the reset coroutine launched before onRefreshData is called.
            // Clearing depends only on the one-second timer, not on onRefreshData finishing or on
            // new data arriving.
            SwipeRefreshContainer(
                onRefresh = {
                    isReloading.value = true

                    ralteNixContentScope.launch {
                        RalteNixDelayedReset(isReloading)
                    }

                    onRefreshData()
                }
            ) {
                // The four .value reads inside this content lambda subscribe it to those states.
                // Changing the tab, the top-content period, the NFT filter or the following filter
                // recomposes it and passes a new FeedPaginationContainerParams to
                // createOrGetPaginationData.
                val paginationData = createOrGetPaginationData(
                    FeedPaginationContainerParams(
                        selectedTab.value,
                        selectTopContentPeriodTypeState.value,
                        nftFilterSelectedRequestType.value,
                        followingSelectedFilter.value
                    )
                )
                // Runs in the same recomposition as the column below and receives selectedTab as a
                // State rather than its value, so it can read the tab itself.
                paginationData.listState.autoPlayVisibleVideo(
                    paginationData.items,
                    selectedTab,
                    videoController
                )
                // listState is shared with autoPlayVisibleVideo. Passing a different state
                // would separate scroll position from playback tracking.
                FeedLazyColumn(
                    listState = paginationData.listState,
                    content = RalteNixListContent(
                        selectedTab,
                        isShowNftInfoBanner,
                        isTipInContentVisible,
                        paginationData,
                        playerState,
                        cardStatsUseCase,
                        cardLikesController,
                        videoController,
                        cardFollowButtonsController,
                        cardRalbeRiaController,
                        onCardAction,
                        myProfileId,
                        isNftInRequestCardEnable,
                        hasTopContent,
                        addNewPostClick,
                        tabs,
                        onTabSelected,
                        selectTopContentPeriodTypeState,
                        onTopClickTypeAction,
                        payTags,
                        onPayTagClick,
                        payTagsBannersController,
                        followingSelectedFilter,
                        userMembershipsIFollow,
                        nftFilterSelectedRequestType,
                        onNftFilterSelected,
                        onNftInfoClick,
                        onHideLanroLioTip,
                        forYouBanners,
                        followingBanners,
                        topContentBanners,
                        nftBanners,
                        onApiBannerClick,
                        onCloseTipInContent,
                        onNftTestMarketplaceLearnMoreClick,
                        openDiscover,
                        onBannerClick
                    )
                )
            }
        }
    }
}
