/*
 * Builds the feed's lazy list when invoked on a LazyListScope. The items come in this order: a
 * spacer item, a sticky tab header, a tab-specific filter section, the post rows, an optional tip
 * item or NFT footer, then either an empty-state item or the paged request cards, and finally
 * showLoad on the paged items. The constructor only stores states and callbacks. Every State is
 * read during invoke, so the set and order of items follow the values current at that call. Card
 * rendering is handed to requestCardsList, which receives the paging data together with the
 * ExoPlayer data and the like, follow and stats controllers held here.
 */
package app.feed.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.quasavik.androidapp.ui.viewModels.VideoPlayerViewModel
import app.banner.BannerStateProvider
import app.banner3.BannerEntry
import app.banner2.BannerType
import app.cards.CardAction
import app.cards.ScreenVisibility
import app.communication.CommunicationType
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import membership5.CardData
import app.follow.CardFollowButtonsController
import app.ui.loading.showLoad
import app.membership.MembershipUser
import likes.LikeStateSource as AppAnalytics
import app.result.NetworkResult
import app.ui.ralberia.CardRalbeRiaProvider
import app.viewmodel.coroutines.PaginationData
import app.paytag2.PayTagResponse
import app.topcontent.TopContentPeriod
import exoplayer.AppExoPlayerData
import requestcard.RequestCardResponse
import requestcard.RequestCardStatsState
import app.ui.requestcards.requestCardsList
import app.model2.NullableIntSource
import app.feed.FeedTab
import app.repository.RequestCardStatsUseCase

class RalteNixListContent(
    val selectedTab: State<FeedTab>,
    val showOverlay: State<Boolean>,
    val showBottomBar: State<Boolean>,
    val pagedItems: PaginationData<RequestCardResponse>,
    val feedTracker: AppExoPlayerData,
    val navigator: RequestCardStatsUseCase,

    val analytics: AppAnalytics,
    val viewModel: VideoPlayerViewModel,
    val playbackController: CardFollowButtonsController,
    val bannerState: CardRalbeRiaProvider,

    val onContentSelected: (CardData, RequestCardStatsState, CardAction) -> Unit,
    val scrollIndex: State<Int>,
    val isRefreshing: State<Boolean>,
    val isLoadingMore: State<Boolean>,
    val onRetry: () -> Unit,

    val tabs: State<List<FeedTab>>,
    val onTabSelected: (FeedTab) -> Unit,

    val selectedPeriod: State<TopContentPeriod>,
    val onFilterChanged: (TopContentPeriod) -> Unit,
    val topContentState: State<NetworkResult<List<PayTagResponse>>>,
    val onPayTagSelected: (PayTagResponse) -> Unit,
    val bannerStateProvider: BannerStateProvider,

    val listState: MutableState<NullableIntSource>,
    val membershipState: State<NetworkResult<List<MembershipUser>>>,

    val detailState: State<RequestType?>,
    val onDetailAction: (RequestType?) -> Unit,
    val onClose: () -> Unit,
    val onDismiss: () -> Unit,
    val featuredRow: State<NetworkResult<List<BannerEntry>>>,
    val trendingRow: State<NetworkResult<List<BannerEntry>>>,
    val recentRow: State<NetworkResult<List<BannerEntry>>>,
    val recommendedRow: State<NetworkResult<List<BannerEntry>>>,
    val onRowItemClick: (BannerEntry) -> Unit,
    val onPlayClick: () -> Unit,
    val onNftDetailClick: () -> Unit,
    val onEmptyAction: () -> Unit,
    val onPlayerEvent: (BannerType) -> Unit,

    ) : (LazyListScope) -> Unit {
    // stickyHeader below is an experimental foundation API, so invoke opts in to it.
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(list: LazyListScope) {
        // FeedSpacerItem receives onRetry, and this is the only place in the list that uses it.
        list.item(content = FeedSpacerItem(onRetry))
        // The header stays pinned at the top while the items after it scroll, so the tab selector
        // remains reachable.
        list.stickyHeader {
            StickyHeaderContent(
                tabs           = tabs,
                selectedTab    = selectedTab,
                viewModel      = viewModel,
                onTabSelected  = onTabSelected,
            )
        }

        // Sections that depend on the selected tab, keyed by its position
        when (selectedTab.value.ordinal) {
            1 -> list.item {
                FollowingFilterContent(listState, membershipState)
            }
            0 -> list.item {
                tagsSection(topContentState, onPayTagSelected, Modifier.padding(top = 16.dp), bannerStateProvider)
            }
            2 -> list.item {
                PostTypeFilterContent(selectedPeriod, viewModel, onFilterChanged)
            }
            3 -> {
                list.item {
                    // A null entry is placed before CommunicationType.filterTypes, so the row
                    // offers a null choice that can reach onDetailAction alongside the real types.
                    RequestTypeRow(listOf(null) + CommunicationType.filterTypes, detailState, onDetailAction, onClose, Modifier.padding(horizontal = 16.dp).padding(top = 16.dp))
                }
                // The overlay item exists only on this tab and only while showOverlay is true.
                if (showOverlay.value) {
                    list.item {
                        // The lambda object is built from onDismiss and onClose and applied at
                        // once to the item scope.
                        ContentItemLambda(onDismiss, onClose)(this)
                    }
                }
            }
        }

        list.item { PostListSection(selectedTab, featuredRow, recentRow, trendingRow, recommendedRow, onRowItemClick) }

        // The tip item and the Nft footer below never appear together: the tip is skipped on Nft,
        // and the footer is added only on Nft.
        if (showBottomBar.value && selectedTab.value != FeedTab.Nft) {
            list.item {
                FeedTipItem(onPlayClick)(this)
            }
        }

        if (selectedTab.value == FeedTab.Nft) {
            list.item(content = FeedFooterItem(onNftDetailClick))
        }

        val content = pagedItems.items
        androidx.activity.p_2.j0("items tab:${selectedTab.value} , ${content.itemCount} , ${pagedItems.itemsCount.value}")
        // A count of zero gives the empty-state item and a positive count gives the cards; a null
        // count matches neither branch, so only showLoad is added. For example, itemsCount 0 adds
        // EmptyFeedItem, 12 adds requestCardsList, and null adds neither.
        if (pagedItems.itemsCount.value == 0) {
            list.item(content = EmptyFeedItem(onEmptyAction))
        } else if ((pagedItems.itemsCount.value ?: 0) > 0) {
            // Only TopContent gets its own visibility type. Every other tab, Nft included, is
            // reported as RalteNix.
            val feedType = if (selectedTab.value == FeedTab.TopContent) {
                ScreenVisibility.TopContent
            } else {
                ScreenVisibility.RalteNix
            }
            // The banner click handler is built from both the view model and onPlayerEvent.
            list.requestCardsList(
                screenVisibility = feedType,
                items = content,
                cardStatsController = navigator,
                cardLikesAvatarsController = analytics,
                exoPlayer = feedTracker,
                videoController = viewModel,
                cardFollowButtonsController = playbackController,
                ralbeRiaController = bannerState,
                onCardAction = onContentSelected,
                onBannerClick = VideoBannerClickHandler(
                    videoPlayerViewModel = viewModel,
                    onBannerClick = onPlayerEvent,
                ),
                tab = selectedTab,
                myProfileId = scrollIndex,
                isNftInRequestCardEnable = isRefreshing,
                isAddBannersToOpenTopContent = isLoadingMore,
            )
        }
        // Runs in every case, after the empty state or the cards, with the same paged items.
        list.showLoad(content)
    }
}
