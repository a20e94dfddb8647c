/*
 * Shows a user's requests as three tabbed, paged lists under a profile toolbar. bindViews loads
 * the user profile once and hosts two compose trees: the toolbar header and the content. The
 * content builds one paged flow per tab through createPagingData, which wires a
 * ConnectionSourceFactory to that tab's source holder so the refresh callback can invalidate the
 * live sources. The selected tab lives in selectedTab on the fragment and is written by the tab
 * callback. Clicks post analytics events and then navigate to a chat, a response screen or a user
 * screen.
 */
package app.requests

import analytics.AnalyticsEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.p_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.fragment.app.activityViewModels
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.auth.compose.profileScreen
import app.communication.CommunicationType
import app.connections2.ConnectionWithUserResponse
import app.connections4.FullConnectionsContent
import app.feed2.navigateTo
import app.feed2.openUser
import app.feed2.openUserOrLogin
import app.feed2.postActionsToActivity
import app.navigation.Screen
import app.screens.ChatNavigation
import app.screens.ResponseScreen
import app.ui.loading.observeAsState
import app.ui.requestcards.getNonZeroInt
import api.model.UserProfile as User
import app.viewmodel.coroutines.ConnectionSourceFactory
import app.viewmodel.coroutines.EmptyCallback
import app.viewmodel.coroutines.PaginationData
import com.quasavik.androidapp.databinding.BaseFragmentToolbarContentBinding
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import connections.TransactionDirection

class RequestsFragment : BaseViewBindingFragment<BaseFragmentToolbarContentBinding>() {
    /**
     * Read lazily on first access, which first happens in bindViews; if the arguments are missing
     * or getNonZeroInt gives null, access throws IllegalStateException with "no id".
     */
    val userId: Int by lazy {
        this.arguments?.getNonZeroInt("USER_ID") ?: error("no id")
    }

    /**
     * All three tabs in declaration order, passed to the content as its tab list.
     */
    val tabs = RequestTab.values().toList()
    /**
     * Held on the fragment rather than in composition, so the choice outlives recomposition; it
     * starts on AllRequests and only the tab callback changes it.
     */
    val selectedTab = mutableStateOf<RequestTab>(RequestTab.AllRequests)

    val connectionsViewModel: ConnectionsViewModel by activityViewModels()
    /**
     * Each of these three fields is reassigned with the freshly built paging data whenever the
     * content composes, and all three are set back to null in onViewDestroyed.
     */
    var allRequestsPaging: PaginationData<ConnectionWithUserResponse>? = null
    var incomingPaging: PaginationData<ConnectionWithUserResponse>? = null
    var outgoingPaging: PaginationData<ConnectionWithUserResponse>? = null

    // Currently loaded paging source of each tab, kept so that refresh can invalidate it
    private val allRequestsState: MutableState<PagingSource<Int, ConnectionWithUserResponse>?> =
        mutableStateOf(null)

    private val incomingState: MutableState<PagingSource<Int, ConnectionWithUserResponse>?> =
        mutableStateOf(null)

    private val outgoingState: MutableState<PagingSource<Int, ConnectionWithUserResponse>?> =
        mutableStateOf(null)

    /**
     * Gives the base class the inflater for the binding whose toolbar and content views host the
     * two compose trees.
     */
    override fun createBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> BaseFragmentToolbarContentBinding =
        BaseFragmentToolbarContentBinding::inflate


    /**
     * Activity-scoped, so it supplies both the viewed user's profile and the profile data used as
     * meLoadState.
     */
    val profileViewModel: ProfileViewModel by activityViewModels()

    /**
     * Every remembered value here is tied to the call position, so each tab must keep a fixed call
     * site in composition. The flow is cached in the composition's coroutine scope: it survives
     * recomposition and is cancelled when the content leaves composition.
     */
    @Composable
    fun createPagingData(
        requestType: RequestTab,
    ): app.viewmodel.coroutines.PaginationData<ConnectionWithUserResponse> {
        p_2.j0("createPagingData :" + requestType)
        // Picks this tab's fragment-level holder and passes it to the factory as sourceState,
        // which is how onRefreshData reaches the tab's current source.
        val sourceState = remember {
            when (requestType) {
                RequestTab.AllRequests -> allRequestsState
                RequestTab.Incoming -> incomingState
                RequestTab.Outgoing -> outgoingState
            }
        }
        // Starts as null; the same state object goes to the factory as indexState and to
        // PaginationData as itemsCount, linking the source and the list.
        val scrollIndex = remember { mutableStateOf<Int?>(null) }
        val pagingScope = rememberCoroutineScope()

        // Loads pages of 10 items, with a first load of 10 as well; Pager calls the factory again
        // for a new source after each invalidation.
        val pagerData = remember { Pager(
            PagingConfig(pageSize = 10, initialLoadSize = 10),
            pagingSourceFactory = ConnectionSourceFactory(
                viewModel = connectionsViewModel,
                userId = userId,
                requestType = requestType,
                indexState = scrollIndex,
                sourceState = sourceState
            )
        ).flow.cachedIn(pagingScope) }

        // The list state is remembered too, so the scroll position persists across recompositions
        // of this tab.
        return app.viewmodel.coroutines.PaginationData(
            items = pagerData.collectAsLazyPagingItems(),
            itemsCount = scrollIndex,
            listState = rememberLazyListState(),
            null
        )
    }

    /** Back from a request the view is made again: its lists page afresh (the kept ones were collected by the old view). */
    override fun onViewDestroyed() {
        allRequestsPaging = null
        incomingPaging = null
        outgoingPaging = null
    }

    /**
     * Both compose hosts observe the one userLiveData created here, so the profile is requested
     * once per view.
     */
    override fun bindViews() {
        val userLiveData = profileViewModel.getUserProfile(
            userId = userId,
            callback = app.viewmodel.coroutines.EmptyCallback,
            self = false
        )

        binding.toolbar.setContent {
            // The second lambda logs a new-request click with the user's count and then opens the
            // user or the login screen. The third opens the user directly.
            profileScreen(onBack = this@RequestsFragment::onBackPressed, {
                this@RequestsFragment.postActionsToActivity(AnalyticsEvent.ClickEvent.ActionClickEvent.RequestsClick.NewRequestClick(it.count))
                openUserOrLogin(it, this@RequestsFragment)
            }, {
                openUser(it, this@RequestsFragment, true)
            }, userLiveData.observeAsState()

            )
        }


        binding.content.setContent {
            // Each tab's pager is remembered inside createPagingData on every composition and
            // also kept in a field.
            val allRequests = createPagingData(RequestTab.AllRequests).also { allRequestsPaging = it }
            val incoming = createPagingData(RequestTab.Incoming).also { incomingPaging = it }
            val outgoing = createPagingData(RequestTab.Outgoing).also { outgoingPaging = it }
            val userData = userLiveData.observeAsState()
            // Because tabs and selectedTab are fields, remember only keeps their first references.
            // selectedTab is a MutableState, so writes to it still recompose whatever reads it.
            val tabList = remember { tabs }
            val selected = remember { selectedTab }
            // Remembered once so FullConnectionsContent gets a stable callback. It logs the tab's
            // unitName against the user's count before switching the tab.
            val onTabSelected = remember {
                { tab: RequestTab, user: User ->
                    this@RequestsFragment.postActionsToActivity(
                        AnalyticsEvent.ClickEvent.ActionClickEvent.RequestsClick.TypedRequestClick(
                            user.count,
                            tab.unitName
                        )
                    )
                    selectedTab.value = tab
                }
            }
            val data = profileViewModel.getProfileData().observeAsState()
            // The refresh callback invalidates whichever of the three sources currently exist, not
            // just the selected tab's. Pager then builds fresh sources, so all three lists reload.
            FullConnectionsContent(
                onOpenConnectionClick = { it, user ->
                    when (it.type)
                    {
                        // The chat direction is OUTGOING when the chat's expertId equals the
                        // user's count and INCOMING otherwise. chat must be non-null here or the
                        // !! throws.
                        CommunicationType.Chat -> {
                            this@RequestsFragment.postActionsToActivity(
                                AnalyticsEvent.ClickEvent.ActionClickEvent.RequestsClick.OpenChatClick(
                                    user.count
                                )
                            )
                            this@RequestsFragment.navigateTo(
                                Screen.of(
                                    ChatNavigation(
                                        user.count,
                                        it.chat!!,
                                        if (it.chat?.expertId == user.count)
                                            TransactionDirection.OUTGOING
                                        else
                                            TransactionDirection.INCOMING
                                    )
                                )
                            )
                        }
                        else -> {
                            // Non-chat items act only when they carry a request. The open click is
                            // logged for every such request, but navigation happens only when
                            // responseEnum is set.
                            it.request?.let {
                                postActionsToActivity(
                                    AnalyticsEvent.ClickEvent.ActionClickEvent.RequestsClick.OpenRequestClick(
                                        it.id
                                    )
                                )
                                if (it.responseEnum != null) {
                                    navigateTo(Screen.of(ResponseScreen(it.id)))
                                }
                            }

                        }
                    }
                },
                onMeTabSelected = { it, user ->
                    p_2.j0("on user type:" + it)
                    user?.let {
                        // Opens the user only when the me-tab callback supplies a non-null user.
                        openUser(
                            it, this@RequestsFragment, true
                        )
                    }
                },
                meLoadState = data,
                onRefreshData = {

                    allRequestsState.value?.invalidate()

                    incomingState.value?.invalidate()
                    outgoingState.value?.invalidate()

                },
                onTabSelected = onTabSelected,
                userLoadState = userData,
                tabs = tabList,
                selectedTab = selected,
                allItemsPaginationData = allRequests,
                incomingItemsPaginationData = incoming,
                outgoingPaginationData = outgoing,
            )
        }

    }
}
