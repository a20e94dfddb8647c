/** The feed tab's content: RalteNixContent filled from FeedFragment's view models, its tip flags and the app/feed handlers. */
package app.feed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.loading.observeAsState
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

/**
 * Every handler object below is built once inside remember and keyed on nothing, so recompositions
 * hand the inner content the same instances. nftTipVisibility and feedTipVisibility go down both
 * as the visibility flags and into their dismissers, so a dismisser and the content share one
 * state object.
 */
@Composable
fun RalteNixContent(
    fragment: FeedFragment,
    nftTipVisibility: MutableState<Boolean>,
    feedTipVisibility: MutableState<Boolean>,
) {
    // The feed view model supplies the tab, period and banner states and the card use cases passed
    // below.
    val feed = fragment.feedViewModel
    // Built once per composition. createOrGetPaginationData forwards each call to this one
    // instance through its invoke, so every page request during the composition's life reaches the
    // same object.
    val paginationData = remember { FeedComposable(fragment) }
    // The qualified name calls app.feed.ui's composable of the same name rather than this one.
    // myProfileId is read once inside remember: it becomes 0 when ProfileViewModel.currentUserId
    // is null, and later changes to that id are not picked up while this composition lives.
    app.feed.ui.RalteNixContent(
        createOrGetPaginationData = { paginationData(it) },
        onTopClickTypeAction = remember { FeedFilterSelectedHandler(fragment) },
        selectTopContentPeriodTypeState = feed.timeRangeState,
        selectedTab = feed.tabState,
        tabs = fragment.config,
        openDiscover = remember { DiscoverNavigator(fragment) },
        addNewPostClick = remember { ShowFeedSetup(fragment) },
        onCardAction = remember { CardActionHandler(fragment) },
        onTabSelected = remember { TabSelectedHandler(fragment) },
        onRefreshData = remember { VideoPauseAction(fragment) },
        exoPlayer = fragment.videoPlayerViewModel.exoPlayer,
        videoController = fragment.videoPlayerViewModel,
        onPayTagClick = remember { PayTagClickHandler(fragment) },
        payTags = fragment.payTagsViewModel.tags.collectAsState(),
        cardStatsUseCase = feed.cardStatsUseCase,
        myProfileId = remember { mutableStateOf(ProfileViewModel.currentUserId ?: 0) },
        cardLikesController = feed.likesUseCase,
        onBannerClick = remember { BannerTypeHandler(fragment) },
        cardFollowButtonsController = feed.followingUseCase,
        forYouBanners = feed.forYouFeedState.collectAsState(),
        followingBanners = feed.followingFeedState.collectAsState(),
        topContentBanners = feed.fourthBanners.collectAsState(),
        onApiBannerClick = remember { StatsHandler(fragment) },
        payTagsBannersController = fragment.payTagsViewModel.bannersUseCase,
        cardRalbeRiaController = feed.ralbeRiaUseCase,
        nftBanners = feed.nftFeedState.collectAsState(),
        nftFilterSelectedRequestType = fragment.selectedFilter,
        onNftFilterSelected = remember { FilterStateSetter(fragment) },
        onNftInfoClick = remember { NftHowItWorksOpener(fragment) },
        isShowNftInfoBanner = nftTipVisibility,
        onHideLanroLioTip = remember { NftTipDismisser(nftTipVisibility, fragment) },
        userMembershipsIFollow = fragment.membershipCollector.observeAsState(),
        followingSelectedFilter = fragment.pageState,
        // Cards show their NFT info while the remote config offers the NFT tab.
        isNftInRequestCardEnable = remember { derivedStateOf { FeedTab.Nft in fragment.config.value } },
        isTipInContentVisible = feedTipVisibility,
        onCloseTipInContent = remember { FeedTipDismisser(feedTipVisibility, fragment) },
        onNftTestMarketplaceLearnMoreClick = remember { SheetOpener(fragment) },
    )
}
