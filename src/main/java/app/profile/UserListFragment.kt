/*
 * Shows a user's followers and following in two tabs, under a toolbar titled with that user's
 * name. The fragment arguments supply the user id, the starting tab and whether the account is the
 * viewer's own; the last one picks which profile request feeds the toolbar. Each tab gets one
 * Pager, built once, cached in the profile view model's scope and driven by a source factory that
 * reads that tab's search text, sort state and item-count state. Changing the sort or search, and
 * a failed follow, invalidate the selected tab's paging source held by the view model, so the
 * pager reloads that list. The lazy fields read the arguments, so they must be set before the
 * views are bound.
 */
package app.profile

import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.Flow

import analytics.AnalyticsEvent

import app.feed2.observeLiveData
import app.feed2.postActionsToActivity
import app.follow.FollowList
import app.fragment.ScreenConfig
import app.profile3.OwnershipType
import app.result.NetworkResult
import app.toolbar.showSimpleToolbar
import app.ui.loading.observeAsState
import app.ui.singletons.showSingleState
import app.user.UserResponse

import basefragment.BaseFragment

import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding

import app.viewmodel.coroutines.EmptyCallback
import profilepaging.FollowersSourceFactory
import profilepaging.FollowingSourceFactory
import app.viewmodel.coroutines.PaginationData

class UserListFragment : BaseFragment<BaseFragmentToolbarContentBinding>() {

    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBinding =
        BaseFragmentToolbarContentBinding::inflate

    /**
     * Hides the bottom bar for this screen.
     */
    override fun getUiConfig(): ScreenConfig = ScreenConfig(
        isShowBottomBar = false
    )

    /**
     * Scoped to the activity, so the paging sources and follow states it holds are shared with
     * other fragments of the same activity.
     */
    val profileViewModel: ProfileViewModel by activityViewModels<ProfileViewModel>()
    private val bottomNavViewModel: BottomNavigationViewModel by activityViewModels()

    /**
     * Falls back to YOUR when there are no arguments or the key holds no OwnershipType, so a
     * missing argument shows the viewer's own profile.
     */
    private val accountKind: OwnershipType by lazy {
        val args = arguments
        // The typed getSerializable overload exists only from API 33.
        val kind = if (args == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            args.getSerializable(IS_YOUR_ACCOUNT_TAG_NAME, OwnershipType::class.java)
        } else {
            // as? gives null for a missing key or a wrong type, which then takes the YOUR default.
            args.getSerializable(IS_YOUR_ACCOUNT_TAG_NAME) as? OwnershipType
        }
        kind ?: OwnershipType.YOUR
    }

    /**
     * Compose state, so FollowList recomposes when the tab changes; it starts on FOLLOWERS unless
     * the arguments name another tab.
     */
    private val selectedTabState by lazy {
        val args = arguments
        val initTab = if (args == null) {
            null
        } else if (Build.VERSION.SDK_INT >= 33) {
            args.getSerializable(INIT_TAB_NAME, FollowTab::class.java)
        } else {
            args.getSerializable(INIT_TAB_NAME) as? FollowTab
        }
        mutableStateOf(initTab ?: FollowTab.FOLLOWERS)
    }
    /**
     * Sort state for each tab, starting at ALL; it is read both by FollowList and by that tab's
     * source factory.
     */
    private val followersFilter = mutableStateOf(SubscriptionSort.ALL)
    private val followingFilter = mutableStateOf(SubscriptionSort.ALL)
    /**
     * Search text for each tab, empty at first; the source factories read these same state
     * objects.
     */
    private val followersSearch = mutableStateOf("")
    private val followingSearch = mutableStateOf("")
    /**
     * One flow per tab, so recompositions reuse the same Pager instead of starting a new one.
     */
    private val pagingFlows = mutableMapOf<FollowTab, Flow<PagingData<UserResponse>>>()
    private val itemsCounts = mutableMapOf<FollowTab, MutableState<Int?>>()

    /**
     * Throws when the fragment has no arguments; Bundle.getInt returns 0 when the key is absent.
     */
    val userId: Int by lazy {
        val args = arguments ?: throw Exception("no id")
        args.getInt(USER_ID_TAG_NAME)
    }

    /**
     * The request is chosen on first access: the viewer's own profile for YOUR, otherwise the
     * profile of userId.
     */
    private val resultsLiveData: LiveData<NetworkResult<UserResponse>> by lazy { when (accountKind) {
        OwnershipType.YOUR -> profileViewModel.getMyProfile()
        OwnershipType.NOT_YOUR -> profileViewModel.getUserResponses(userId, EmptyCallback, false)
    } }

    override fun bindViews() {
        // The toolbar shows a back action and the user's name only after a successful result;
        // showSingleState handles the other states.
        binding.toolbarComposeView.setContent {
            val mainResults = resultsLiveData.observeAsState()

            mainResults.showSingleState(
                showOnSuccess = { user ->
                    showSimpleToolbar(::onBackPressed, user.name)
                },
            )
        }
        binding.contentComposeView.setContent { ProfileContent() }
    }

    override fun onUserVisibilityChanged(isVisible: Boolean) {
        // Reports the opposite of visibility, so the bar is hidden while this screen is visible;
        // nothing happens when no listener is set.
        bottomNavViewModel.bottomBarVisibilityListener?.invoke(!isVisible)
    }

    @Composable
    fun ProfileContent() {
        // Both tabs' data is built on every composition, but the flows come from the cache in
        // pagingFlows.
        val followersData = createUsersPagingFlow(FollowTab.FOLLOWERS)
        val followingData = createUsersPagingFlow(FollowTab.FOLLOWING)
        val me = profileViewModel.getProfile().observeAsState()
        // A changed sort or search reloads the selected tab's list.
        val reload = { when (selectedTabState.value) {
            // A null source means nothing has loaded yet, and no reload is done.
            FollowTab.FOLLOWERS -> profileViewModel.followersPagingSource?.invalidate()
            FollowTab.FOLLOWING -> profileViewModel.followingPagingSource?.invalidate()
        } }
        // A follow click with a null id is ignored. Sort clicks cycle the selected tab's order by
        // ordinal modulo its size: Earliest (ordinal 2) gives (2 + 1) % 3 = 0, which is ALL, and
        // the list then reloads. myProfileId stays null until the viewer's profile loads
        // successfully.
        FollowList(
            selectedTab = selectedTabState,
            onTabSelected = tabSelectionHandler(),
            tabs = FollowTab.values(),
            // A row's follow button (app.follow.FollowClickAction) hands its state's undo for a failure and its toggle for a success.
            onFollowUserClick = { id, follow, onFailure, onSuccess ->
                if (id != null) observeLiveData(profileViewModel.subscribeUser(id, follow, false), onFailure = { onFailure?.invoke() }, onSuccess = { onSuccess?.invoke() })
            },
            onSortByClick = {
                val sort = if (selectedTabState.value == FollowTab.FOLLOWERS) followersFilter else followingFilter
                sort.value = SubscriptionSort.values()[(sort.value.ordinal + 1) % SubscriptionSort.values().size]
                reload()
            },
            onSearchedTextChange = { reload() },
            followingController = profileViewModel.followStates,
            followersFilterType = followersFilter,
            followingFilterType = followingFilter,
            followersPagingData = followersData,
            followingPagingData = followingData,
            followingSearchedText = followingSearch,
            followersSearchedText = followersSearch,
            myProfileId = remember { derivedStateOf { (me.value as? NetworkResult.Success<UserResponse>)?.value?.id } },
        )
    }

    /**
     * Returns the tab's paged items with its count state, a list state remembered at position 0
     * and a null last argument.
     */
    @Composable
    fun createUsersPagingFlow(type: FollowTab): PaginationData<UserResponse> {
        // Kept per tab for the fragment's lifetime, starts as null, and is shared with the source factory
        // and the returned PaginationData.
        val itemsCount = itemsCounts.getOrPut(type) { mutableStateOf<Int?>(null) }
        // The Pager is built only the first time a tab is requested; cachedIn keeps the loaded
        // pages for as long as the view model's scope lives.
        val flow = pagingFlows.getOrPut(type) { when (type) {
            FollowTab.FOLLOWERS -> {
                val model = profileViewModel
                val id = userId
                // The first load fetches 10 items, one page, rather than the library's default of
                // three pages.
                val pagerConfig = PagingConfig(
                    pageSize = 10,
                    initialLoadSize = 10
                )
                // The Pager has a null initial key and calls the factory for each new source after
                // an invalidation.
                Pager(pagerConfig, null, FollowersSourceFactory(followersSearch, model, id, followersFilter, itemsCount))
                    .flow.cachedIn(model.viewModelScope)
            }
            // Same setup as FOLLOWERS, but with the following tab's search and sort states.
            FollowTab.FOLLOWING -> {
                val model = profileViewModel
                val id = userId
                val pagerConfig = PagingConfig(
                    pageSize = 10,
                    initialLoadSize = 10
                )
                Pager(pagerConfig, null, FollowingSourceFactory(followingSearch, model, id, followingFilter, itemsCount))
                    .flow.cachedIn(model.viewModelScope)
            }
        } }
        return PaginationData(
            flow.collectAsLazyPagingItems(),
            itemsCount,
            rememberLazyListState(0),
            null
        )
    }

    /**
     * Posts the tab's analytics event, then switches the tab.
     */
    fun tabSelectionHandler(): (FollowTab) -> Unit = { tab ->
        postActionsToActivity(tab.analyticsEvent)
        selectedTabState.value = tab
    }

    /**
     * Turns a nullable callback into a non-null one that does nothing when the callback is null.
     */
    fun optionalCallback(onDone: (() -> Unit)?): () -> Unit = {
        onDone?.invoke()
    }

    /**
     * Posts Follow or Unfollow for the selected tab, with false in the second position, the
     * profile's userId and the clicked item's id, then calls onDone.
     */
    fun followSuccessHandler(itemId: Int, onDone: (() -> Unit)?, isFollow: Boolean): (NetworkResult.Success<Boolean>) -> Unit = {
        when (isFollow) {
            true -> postActionsToActivity(
                AnalyticsEvent.ClickEvent.FollowButton.Follow(selectedTabState.value.eventSource, false, userId, itemId)
            )
            false -> postActionsToActivity(
                AnalyticsEvent.ClickEvent.FollowButton.Unfollow(selectedTabState.value.eventSource, false, userId, itemId)
            )
        }
        onDone?.invoke()
    }

    /**
     * Calls onDone first, then reloads the selected tab and posts the matching event with true in
     * the second position, unlike the success handler's false.
     */
    fun followFailureHandler(itemId: Int, onDone: (() -> Unit)?, isFollow: Boolean): (NetworkResult.Failure<*>) -> Unit = {
        onDone?.invoke()
        // Reloads the list of the selected tab.
        when (selectedTabState.value) {
            FollowTab.FOLLOWERS -> profileViewModel.followersPagingSource?.invalidate()
            FollowTab.FOLLOWING -> profileViewModel.followingPagingSource?.invalidate()
        }
        when (isFollow) {
            true -> postActionsToActivity(
                AnalyticsEvent.ClickEvent.FollowButton.Follow(selectedTabState.value.eventSource, true, userId, itemId)
            )
            false -> postActionsToActivity(
                AnalyticsEvent.ClickEvent.FollowButton.Unfollow(selectedTabState.value.eventSource, true, userId, itemId)
            )
        }
    }

    /**
     * Keys for the fragment arguments; whoever builds the arguments must use the same strings.
     */
    companion object {
        private const val USER_ID_TAG_NAME = "UserIdTag"
        private const val INIT_TAB_NAME = "InitTab"
        private const val IS_YOUR_ACCOUNT_TAG_NAME = "IsYourAccountTag"
    }
}
