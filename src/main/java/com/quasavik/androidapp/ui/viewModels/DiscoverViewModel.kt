package com.quasavik.androidapp.ui.viewModels

import analytics.AnalyticsLogger
import androidx.activity.p_2
import app.banner3.BannerEntry
import base.BaseViewModel
import com.quasavik.androidapp.ui.viewModels.pageSources.DiscoverSpeciallyForYouSource
import com.quasavik.androidapp.ui.viewModels.pageSources.SearchSource
import app.viewmodel.coroutines.CategoriesLoader
import app.viewmodel.coroutines.CountriesLoader
import app.viewmodel.coroutines.DiscoverLoadDataCoroutine
import app.viewmodel.coroutines.DiscoverLoadEventsJob
import app.viewmodel.coroutines.SearchSourceFactory
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import app.prefs.PreferencesProvider
import app.prefs.SessionManager
import app.repository.DiscoverCacheUseCase
import app.repository.ProfileApi
import app.repository.ProfileApiHolder
import app.repository.UserSearchApi
import app.result.NetworkResult
import search.SearchFilters
import app.service.SuspendApiClient
import app.topcontent.TopContentPeriod
import androidx.paging.PagingConfig
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.Flow
import app.user.UserResponse
import app.model.CountryResponse
import app.category.CategoryWithSubCategory
import app.event.Event
import discover.DiscoverUIData as DiscoverData
import app.user.UserResponse as ProfileAndStatsModel
import app.user.UserResponse as SubscriptionListResponse
import requestcard.RequestCardResponse as ActivityResponse
import com.quasavik.androidapp.api.model.discover.filters.FilteredListResponse as AfterData
import com.quasavik.androidapp.api.model.discover.filters.FilteredListResponse as SearchSourceResponse

/**
 * Loads discover data on creation and builds the paged specially-for-you and search flows.
 */
class DiscoverViewModel(
    val analyticsLogger: AnalyticsLogger,
    private val sessionManager: SessionManager,
    val userSearchApi: UserSearchApi,
    private val profileApi: ProfileApi,
    val profileApiHolder: ProfileApiHolder,
    val cacheUseCase: DiscoverCacheUseCase,
    val suspendApiClient: SuspendApiClient,
    val preferencesProvider: PreferencesProvider
) : BaseViewModel() {
    private var reloadPending = false

    var onRefresh: (() -> Unit)? = null

    var discoverSource: DiscoverSpeciallyForYouSource? = null
    var searchSource: SearchSource? = null

    var filters = SearchFilters()
    val profileState = bf.h_2.E(NetworkResult.Loading<ProfileAndStatsModel?>(null))
    val feedState = bf.h_2.E(NetworkResult.Loading<List<ActivityResponse>?>(null))
    val friendsState = bf.h_2.E(NetworkResult.Loading<List<SubscriptionListResponse>?>(null))
    /** The events (eventsFlow, below) as the Discover home's banners show them. */
    val discoverStateFlow: kotlinx.coroutines.flow.StateFlow<NetworkResult<List<BannerEntry>>> get() = eventsFlow
    val discoverState = bf.h_2.E<NetworkResult<DiscoverData>>(NetworkResult.Loading(null))
    val activityFeedPeriod = bf.h_2.E(TopContentPeriod.DAILY)
    // Set by the loaders launched from the init block below, so declared before it.
    val categoriesState = bf.h_2.E<NetworkResult<List<CategoryWithSubCategory>>>(NetworkResult.Loading(null))
    val countries = bf.h_2.E<NetworkResult<List<CountryResponse>>>(NetworkResult.Loading(null))
    val eventsFlow = MutableStateFlow<NetworkResult<List<Event>>>(NetworkResult.Loading(null))
    /** The size the last specially-for-you page reported. */
    val selectedPage = bf.h_2.E<Int?>(null)
    /** The user count the last page of an event's users reported (DiscoverStateUpdater). */
    val countState = bf.h_2.E<Int?>(null)
    /** The search API an event's users page through (EventsUsersSourceFactory). */
    val discoverUseCase get() = userSearchApi

    init {
        p_2.j0("DiscoverViewModel init")
        // This runs before the properties declared below it are initialized, so anything executed
        // synchronously here sees them unset.
        loadDataOnInit()
    }

    val speciallyForYouState = bf.h_2.E<NetworkResult<AfterData>?>(null)

    // Транслируем данные в общий SharedFlow
    val speciallyForYouFlow: Flow<PagingData<UserResponse>>

    init {
        // 20 items per page and for the first load.
        val configData = PagingConfig(
            pageSize = 20,
            initialLoadSize = 20
        )

        // Each call creates a new source and keeps it in discoverSource, which reload(true) acts
        // on.
        val pagingSourceFactory = {
            DiscoverSpeciallyForYouSource(
                userSearchApi,
                DiscoverIntUpdater(this),
                DiscoverEventLambda(this)).also { discoverSource = it }
        }

        val pagerData = Pager(
            pagingSourceFactory = pagingSourceFactory,
            initialKey = null,
            config = configData
        )

        speciallyForYouFlow = pagerData.flow.cachedIn(viewModelScope)
    }

    /**
     * Each call builds a separate pager and source factory, so returned flows share no results.
     */
    fun createSearchFlow(searchedText: State<String>, appliedFilters: SearchFilters, countState: MutableState<Int?>): Flow<PagingData<UserResponse>> {
        // 10 items per page and for the first load.
        val config = PagingConfig(
            pageSize = 10,
            initialLoadSize = 10
        )

        val pagingSourceFactory = SearchSourceFactory(
            viewModel = this,
            lastAppliedFilters = appliedFilters,
            searchedText = searchedText,
            countState = countState
        )

        val pager = Pager(
            pagingSourceFactory = pagingSourceFactory,
            initialKey = null,
            config = config
        )

        // Транслируем данные в общий SharedFlow
        val searchFlow = pager.flow.cachedIn(viewModelScope)

        return searchFlow
    }

    val searchSourceState = bf.h_2.E<NetworkResult<SearchSourceResponse>?>(null)

    private fun loadDataOnInit() {
        p_2.j0("DiscoverViewModel loadDataOnInit")
        // Profile is reset to Loading with no data before any loader starts.
        profileState.value = NetworkResult.Loading<ProfileAndStatsModel?>(null)
        launch(block = CategoriesLoader(this))

        launch(block = CountriesLoader(this))

        // false keeps the current specially-for-you source.
        reload(false)
        reloadPending = false
    }

    fun loadDiscoverData() {
        p_2.j0("loadDiscoverData")
        // Set before the coroutine starts, so a previous result is replaced as soon as a reload
        // begins.
        discoverState.value = NetworkResult.Loading<DiscoverData>(null)

        launch(block = DiscoverLoadDataCoroutine(this))
    }

    /**
     * true invalidates the current source first. Discover data and events are reloaded either
     * way.
     */
    fun reload(resetSource: Boolean) {
        reloadPending = false
        if (resetSource) {
            discoverSource?.invalidate()
        }
        loadDiscoverData()
        launch(block = DiscoverLoadEventsJob(this))
    }

    /** Reloads discover with a fresh specially-for-you source (the bottom bar after sign-in, the profile's refresh action). */
    fun refresh() = reload(true)

    /** [reload] as the Discover home's pull-to-refresh (app.discover.ShowFiltersAction) calls it. */
    fun showFilters(resetSource: Boolean) = reload(resetSource)

    /** The search's paging source, under the name the bottom bar reads it by. */
    val loader: SearchSource? get() = searchSource

    /** The search's paging source, under the name the search field invalidates it by. */
    val searchPagingSource: SearchSource? get() = searchSource

    /** The search screens' form of [createSearchFlow]: the query, the filters, the total count the results show. */
    fun searchUsers(query: State<String>, params: SearchFilters, after: MutableState<Int?>) = createSearchFlow(query, params, after)

    /** The stores the Discover home keeps its tips (the app's preferences) and tutorial flag (the session's) in. */
    val preferencesStorage: PreferencesProvider get() = preferencesProvider
    val tipsStorage: PreferencesProvider get() = preferencesProvider
    val tutorialStorage: SessionManager get() = sessionManager

    /** Whether the Discover-loaded event went out for the loaded data (DiscoverCategoriesLoader). */
    var isDiscoverLoadedEventSent = false
}
