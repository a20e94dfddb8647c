/*
 * Builds the comments screen. On first composition it creates a Pager of comment pages over
 * CommentsSourceFactory, caches it in the view model scope, and stores both the flow and a
 * PaginationData on the fragment so later compositions reuse them. It then passes that pagination,
 * the view model's use cases, the player and the fragment callbacks into CardItem. Pull-to-refresh
 * invalidates the view model's comments source and raises fragment.isNavigating, the same flag the
 * send bar checks.
 */
package app.raltenix

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.cards.ScreenVisibility
import app.feed2.ResponseActions
import app.ui.videocard.CardItem
import app.viewmodel.coroutines.CommentsSourceFactory
import app.viewmodel.coroutines.PaginationData
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class CommentsScreenContent(private val fragment: RalteNixFragment) {

    @Composable
    operator fun invoke() {
        val scope = rememberCoroutineScope()

        // The comments pager is built once and kept on the fragment.
        if (fragment.contentAdapter == null) {
            // Shared by CommentsSourceFactory and PaginationData, so the source and the list see
            // one mutable value; it starts as null.
            val upToDateFlowMutableState = remember { mutableStateOf<Int?>(null) }
            val responseViewModel = fragment.ralteNixViewModel
            // count2 must be non-null here; a null value throws NullPointerException before any
            // pager is built.
            val feedCount = fragment.requestArgs.count2!!
            // The first load and each later page both ask for 20 items, so the first load is one
            // page rather than the Paging default of three. cachedIn ties the cached pages to the
            // view model scope, so they outlive this composition and a recreated view can collect
            // the same flow.
            val pagingFlow = Pager(
                PagingConfig(
                    pageSize = 20,
                    initialLoadSize = 20
                ),
                pagingSourceFactory = CommentsSourceFactory(
                    feedCount,
                    responseViewModel,
                    upToDateFlowMutableState
                )
            ).flow.cachedIn(responseViewModel.viewModelScope)
            // Kept so the else branch can collect this flow again without building a new Pager.
            fragment.commentsFlow = pagingFlow
            val pagingItems = pagingFlow.collectAsLazyPagingItems()
            // The list state is remembered in this composition but stored on the fragment, so the
            // branch below carries it over by copy.
            fragment.contentAdapter = PaginationData(
                pagingItems, upToDateFlowMutableState, rememberLazyListState(), null
            )
        } else {
            // A later composition (the view made anew) collects the kept pager again, so the list
            // goes on receiving pages and refreshes; the count and scroll state stay.
            fragment.contentAdapter = fragment.contentAdapter!!.copy(items = fragment.commentsFlow!!.collectAsLazyPagingItems())
        }

        val pagination = fragment.contentAdapter!!
        // Each of these remembered values is read from the fragment once while this composable
        // stays in composition; replacing a view model on the fragment is not seen until it leaves
        // and re-enters.
        val currentUserId = remember { fragment.profileVm.value.profileState }
        val statsUseCase = remember { fragment.ralteNixViewModel.cardStatsUseCase }
        val followingUseCase = remember { fragment.ralteNixViewModel.followingUseCase }
        val ralbeRiaUseCase = remember { fragment.ralteNixViewModel.ralbeRiaUseCase }
        val exoPlayer = remember { fragment.videoPlayerVm.value.exoPlayer }
        val videoPlayerViewModel = remember { fragment.videoPlayerVm.value }
        // Passed as the refresh indicator; onRefreshData below sets and clears it.
        val isNavigating = fragment.isNavigating
        val feedParams = fragment.requestArgs
        val cardDescriptor = remember { fragment.ralteNixViewModel.likesUseCase }
        val remoteConfig = remember { fragment.configVm.value.remoteConfigsUseCase.remoteData }

        // onCardAction is remembered, so CardItem gets the same lambda across recompositions. It
        // routes every card action through ResponseActions with FullResponse visibility, and it
        // pauses playback before a profile opens.
        CardItem(
            cardItem = feedParams,
            onClickLink = ShowMessageCallback(fragment),
            onCardAction = remember {
                { card, stats, action ->
                    ResponseActions.handleResponseAction(
                        fragment = fragment,
                        requestCardData = card,
                        requestCardStats = stats,
                        screenVisibility = ScreenVisibility.FullResponse,
                        action = action,
                        profileViewModel = fragment.profileVm.value,
                        ralteNixViewModel = fragment.ralteNixViewModel,
                        onOpenProfile = { fragment.videoPlayerVm.value.pausePlayback() }
                    )
                }
            },
            isLoadingAfterRefresh = isNavigating,
            onRefreshData = {
                fragment.ralteNixViewModel.commentsSource?.invalidate()
                fragment.isNavigating.value = true
                scope.launch {
                    // The flag is cleared after a fixed 1000 ms, not when the reload finishes. If
                    // this composable leaves composition first, the scope is cancelled and the
                    // flag stays true.
                    delay(1000)
                    fragment.isNavigating.value = false
                }
            },
            exoPlayer = exoPlayer,
            videoController = videoPlayerViewModel,
            cardStatsUseCase = statsUseCase,
            myProfileId = currentUserId,
            cardLikesController = cardDescriptor,
            cardFollowButtonsController = followingUseCase,
            cardRalbeRiaController = ralbeRiaUseCase,
            isNftInRequestCardEnable = remoteConfig,
            onUserClick = remember { ChatOpenCallback(fragment) },
            clickViewOnMarketplace = remember { OnStartAction(fragment) },
            commentsPagedData = pagination
        )
    }
}
