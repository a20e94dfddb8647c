package com.quasavik.androidapp.ui.viewModels

import analytics.AnalyticsTracker
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.z_2
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.service.SuspendApiClient
import app.banner3.BannerEntry
import base.BaseViewModel
import base.launch
import base.resultLiveData
import requestcard.RequestCardResponse
import com.quasavik.androidapp.ui.viewModels.pageSources.CommentsSource
import components.FeedTabScrollHandler
import feed.FeedPaginationState
import feed.FeedPagingSourceFactory
import feed.ForYouTabAction
import feed.LoadFeedStateJob
import feed.LoadFirstBannersJob
import feed.LoadFourthBannersJob
import feed.LoadSecondBannersJob
import feed.LoadThirdBannersJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import app.result.NetworkResult
import app.ralberia.RalbeRiaUseCase
import app.feed.pagination.FeedPaginationContainerParams
import app.feed.pagination.PaginationDataContainer
import app.topcontent.TopContentPeriod
import app.prefs.SessionManager
import session.SessionRepository
import app.feed.FeedTab
import useCases.CardStatsUseCase
import useCases.ContentUseCase
import useCases.FollowingUseCase
import app.repository.LikesUseCase
import useCases.ProfileWallPageSource
import useCases.ResponsesUseCase

/**
 * Feed view model that is also its own pagination container: paginationData builds the paged list
 * for a tab, and paginationCache exposes the shared params-to-data map.
 */
class RalteNixViewModel(
    val analyticsTracker: AnalyticsTracker,
    sessionManager: SessionManager,
    val responsesUseCase: ResponsesUseCase,
    val likesUseCase: LikesUseCase,
    val cardStatsUseCase: CardStatsUseCase,
    val followingUseCase: FollowingUseCase,
    val ralbeRiaUseCase: RalbeRiaUseCase,
    contentUseCase: ContentUseCase,
    val apiClient: SuspendApiClient,
    val sessionRepository: SessionRepository,
    val profileWallPageSource: ProfileWallPageSource
) : BaseViewModel(), PaginationDataContainer<RequestCardResponse, FeedPaginationContainerParams> {
    var refreshCallback: (() -> Unit)? = null
    var commentsSource: CommentsSource? = null

    /**
     * Each banner slot starts as Loading with no data, so the UI has a defined state before the
     * matching job from init reports anything.
     */
    private val _firstBanners = MutableStateFlow<NetworkResult<List<BannerEntry>>>(
        NetworkResult.Loading(null)
    )
    val firstBanners = _firstBanners

    private val _secondBanners = MutableStateFlow<NetworkResult<List<BannerEntry>>>(
        NetworkResult.Loading(null)
    )
    val secondBanners = _secondBanners

    private val _thirdBanners = MutableStateFlow<NetworkResult<List<BannerEntry>>>(
        NetworkResult.Loading(null)
    )
    val thirdBanners = _thirdBanners

    private val _fourthBanners = MutableStateFlow<NetworkResult<List<BannerEntry>>>(
        NetworkResult.Loading(null)
    )
    val fourthBanners = _fourthBanners

    /**
     * The four banner loads start as separate jobs at construction, before any screen asks for
     * them.
     */
    init {
        launch(LoadFirstBannersJob(this, null))
        launch(LoadSecondBannersJob(this, null))
        launch(LoadThirdBannersJob(this, null))
        launch(LoadFourthBannersJob(this, null))
    }

    val topContentPeriod = mutableStateOf(TopContentPeriod.DAILY)

    val selectedTab = mutableStateOf(FeedTab.Default)

    val pendingItems = LinkedHashSet<Any>()
    val pagingDataByParams = LinkedHashMap<Any, Any>()

    /**
     * Returns the live data at once. LoadFeedStateJob fills it later and is given onComplete.
     */
    fun loadFeedState(
        id: Int,
        force: Boolean? = null,
        onComplete: (() -> Unit)? = null
    ): z_2<NetworkResult<*>> {
        val liveData: z_2<NetworkResult<*>> = resultLiveData()
        launch(LoadFeedStateJob(liveData, this, id, force, null, onComplete, null))
        return liveData
    }

    @Composable
    override fun paginationData(params: FeedPaginationContainerParams): FeedPaginationState {
        val selectedCountry = mutableStateOf<Any?>(null)
        val currentTab = params.tab

        // Only ForYou, Following and Nft get a pager. TopContent throws IllegalStateException and
        // every other tab throws NoWhenBranchMatchedException, so callers must pass only these
        // three tabs.
        if (currentTab == FeedTab.ForYou ||
            currentTab == FeedTab.Following ||
            currentTab == FeedTab.Nft
        ) {
            val prefetchDistance = when (currentTab) {
                FeedTab.Default -> 1
                else -> 5
            }

            // Pages of 10 with an initial load of 10, so the first request matches later ones. For
            // the tabs that reach this point, loading starts 5 items before the end.
            val pagingConfig = PagingConfig(
                pageSize = 10,
                prefetchDistance = prefetchDistance,
                initialLoadSize = 10
            )

            val pager = Pager(
                config = pagingConfig,
                pagingSourceFactory = FeedPagingSourceFactory(selectedCountry, this, params)
            )

            // cachedIn shares loaded pages within viewModelScope, and flowOn runs the upstream
            // collection on Dispatchers.IO.
            val cachedPagingData = pager.flow
                .cachedIn(viewModelScope)
                .flowOn(Dispatchers.IO)
                .collectAsLazyPagingItems()

            val listState = rememberLazyListState()

            // Only ForYou gets the scroll handler with ForYouTabAction. Following and Nft return
            // the same state without it.
            if (currentTab == FeedTab.ForYou) {
                FeedTabScrollHandler(
                    listState,
                    cachedPagingData,
                    selectedTab,
                    ForYouTabAction(this)
                )
            }

            return FeedPaginationState(
                cachedPagingData,
                selectedCountry,
                listState,
                null
            )
        }
        if (currentTab == FeedTab.TopContent) {
            throw IllegalStateException("no tab".toString())
        }
        throw NoWhenBranchMatchedException()
    }

    /**
     * Returns the map itself rather than a copy, so callers share its entries with this view
     * model.
     */
    override fun paginationCache(): LinkedHashMap<Any, Any> = pagingDataByParams
}
