/*
 * Feeds the request screens with four banner flows and with per-tab paging. A job launched during
 * construction fills each banner flow. createPaginationData builds paging from a Pager whose
 * source gets selectedCountry, this model and the params. pagingDataByParams is the map the
 * container interface reads as paginationDataMap. loadFeedState and updateResponse hand an id to
 * LoadFeedStateJob and return the LiveData it is given. Several properties expose one object under
 * a second name, so a write through either name changes the same state.
 */
package com.quasavik.androidapp.ui.viewModels

import analytics.AnalyticsLogger as AnalyticsTracker
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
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
import app.viewmodel.coroutines.PaginationData
import feed.FeedPagingSourceFactory
import feed.ForYouTabAction
import app.viewmodel.coroutines.WallCardChanger as LoadFeedStateJob
import app.viewmodel.coroutines.RalteNixBannersLoad1 as LoadFirstBannersJob
import feed.LoadFourthBannersJob
import app.viewmodel.coroutines.RalteNixBannersLoad2 as LoadSecondBannersJob
import app.viewmodel.coroutines.RalteNixBannersLoad3 as LoadThirdBannersJob
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOn
import app.result.NetworkResult
import app.ralberia.RalbeRiaUseCase
import app.feed.pagination.FeedPaginationContainerParams
import app.feed.pagination.PaginationDataContainer
import app.topcontent.TopContentPeriod
import app.prefs.SessionManager
import app.prefs.PreferencesProvider as SessionRepository
import app.feed.FeedTab
import app.repository.RequestCardStatsUseCase as CardStatsUseCase
import app.repository.FollowingApiHolder as ContentUseCase
import app.repository.FollowingCountStore as FollowingUseCase
import app.repository.LikesUseCase
import app.repository.ProfileWallCache as ProfileWallPageSource
import app.repository.ConnectionsUseCase as ResponsesUseCase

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
    /** The card stats the request screen's card reads (MediaResponseFragment.getStateHolder().stats). */
    val stats get() = cardStatsUseCase
    var commentsSource: CommentsSource? = null
    /** The session store; the feed keeps its tip flags in its preferences. */
    val stateStore: SessionManager = sessionManager

    /** Banners of the feed tabs, served through the app's API client. */
    val bannerRepository = app.repository.BannerApi(apiClient.api)

    // Added for app/responses/MediaResponseFragment.kt (its answer's attachment).
    /** The upload of the attachment of the answer being written on the request screen; null while there is none. */
    val attachmentState = mutableStateOf<NetworkResult<attachment.AttachmentResponse>?>(null)

    /**
     * Every banner flow starts as Loading(null), so collectors see a loading state until its job
     * in init writes a result.
     */
    private val _firstBanners = MutableStateFlow<NetworkResult<List<BannerEntry>>>(
        NetworkResult.Loading(null)
    )
    /**
     * This is the same MutableStateFlow object, not a read-only view, so the public name can write
     * the value too.
     */
    val forYouFeedState = _firstBanners

    private val _secondBanners = MutableStateFlow<NetworkResult<List<BannerEntry>>>(
        NetworkResult.Loading(null)
    )
    val followingFeedState = _secondBanners

    private val _thirdBanners = MutableStateFlow<NetworkResult<List<BannerEntry>>>(
        NetworkResult.Loading(null)
    )
    val nftFeedState = _thirdBanners

    private val _fourthBanners = MutableStateFlow<NetworkResult<List<BannerEntry>>>(
        NetworkResult.Loading(null)
    )
    val fourthBanners = _fourthBanners

    /**
     * Properties initialize in declaration order. When these four jobs are launched, the banner
     * flows above exist, but timeRangeState, tabState, pendingItems and pagingDataByParams below
     * are not yet set. A job that ran at once and read them would find them uninitialized.
     */
    init {
        launch(LoadFirstBannersJob(this))
        launch(LoadSecondBannersJob(this))
        launch(LoadThirdBannersJob(this))
        launch(LoadFourthBannersJob(this))
    }

    val timeRangeState = mutableStateOf(TopContentPeriod.DAILY)

    /**
     * Passed to FeedTabScrollHandler on the ForYou tab as this same state object.
     */
    val tabState = mutableStateOf(FeedTab.DEFAULT_TAB)

    /**
     * Ints kept in insertion order, with duplicates ignored.
     */
    val pendingItems = LinkedHashSet<Int>()
    /**
     * Returned as paginationDataMap; lookups use the equals and hashCode of
     * FeedPaginationContainerParams.
     */
    val pagingDataByParams = LinkedHashMap<FeedPaginationContainerParams, PaginationData<RequestCardResponse>>()

    /**
     * Returns the LiveData from resultLiveData at once. LoadFeedStateJob receives it together with
     * this model, the id, force (null unless given), a null and onComplete. Callers observe the
     * LiveData for the outcome.
     */
    fun loadFeedState(
        id: Int,
        force: Boolean? = null,
        onComplete: (() -> Unit)? = null
    ): MutableLiveData<NetworkResult<*>> {
        val liveData: MutableLiveData<NetworkResult<*>> = resultLiveData()
        launch(LoadFeedStateJob(liveData, this, id, force, null, onComplete))
        return liveData
    }

    /** [loadFeedState] as the request screen's response dialog calls it: the published response [position] hidden or not. */
    fun updateResponse(position: Int, hidden: Boolean, onComplete: () -> Unit) = loadFeedState(position, hidden, onComplete)

    /**
     * Composable because rememberLazyListState and collectAsLazyPagingItems need composition.
     * selectedCountry is a new state on each call and starts as null. The same object goes to
     * FeedPagingSourceFactory and to the returned PaginationData, so a country set through one is
     * seen by the other.
     */
    @Composable
    override fun createPaginationData(params: FeedPaginationContainerParams): PaginationData<RequestCardResponse> {
        val selectedCountry = mutableStateOf<Int?>(null)
        val currentTab = params.selectedTab

        // ForYou, Following, Nft and TopContent (its own source, FeedPagingSourceFactory) get a pager;
        // every other tab throws NoWhenBranchMatchedException.
        if (currentTab == FeedTab.ForYou ||
            currentTab == FeedTab.Following ||
            currentTab == FeedTab.Nft ||
            currentTab == FeedTab.TopContent
        ) {
            val prefetchDistance = when (currentTab) {
                FeedTab.DEFAULT_TAB -> 1
                else -> 5
            }

            // Pages of 10 with an initial load of 10, so the first request matches later ones. The
            // default tab starts loading 1 item before the end, the others 5.
            val pagingConfig = PagingConfig(
                pageSize = 10,
                prefetchDistance = prefetchDistance,
                initialLoadSize = 10
            )

            // The Pager asks the factory for a fresh paging source on each new load generation,
            // such as a refresh.
            val pager = Pager(
                config = pagingConfig,
                pagingSourceFactory = FeedPagingSourceFactory(selectedCountry, this, params)
            )

            // cachedIn(viewModelScope) keeps loaded pages for the view model's life, so new
            // collectors reuse them instead of reloading. flowOn(Dispatchers.IO) moves the
            // upstream work to the IO dispatcher. collectAsLazyPagingItems collects inside
            // composition.
            val cachedPagingData = pager.flow
                .cachedIn(viewModelScope)
                .flowOn(Dispatchers.IO)
                .collectAsLazyPagingItems()

            // Remembered, so the scroll position survives recomposition.
            val listState = rememberLazyListState()

            // Only ForYou gets the scroll handler, which receives the list state, the items,
            // tabState and a ForYouTabAction for this model.
            if (currentTab == FeedTab.ForYou) {
                FeedTabScrollHandler(
                    listState,
                    cachedPagingData,
                    tabState,
                    ForYouTabAction(this)
                )
            }

            // The fourth field is left null for every feed tab.
            return PaginationData(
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
     * A getter that returns the same map each time, so entries put through it land in
     * pagingDataByParams.
     */
    override val paginationDataMap get() = pagingDataByParams

    /** The posts repository under the name RalteNixPublishCoroutine reads. */
    val feedRepository get() = responsesUseCase

    /** The cards' stats under the name a sent comment (SendCommentJob) counts it in. */
    val commentsState get() = cardStatsUseCase
}
