/*
 * Shows the user's connections in a Compose screen inside a binding fragment. The filterType state
 * holds the selected ConnectionFilter, and the setContent block reads it. When it changes, the
 * content switches between the view model's shared paging flow and count for ALL and a locally
 * built Pager with a null count for the other filters. A bottom sheet built in onViewCreated is
 * handed the same filterType state and is cleared in releaseViews. Each callback passed to
 * ConnectionsScreen first posts analytics to the activity, then navigates, switches tab, marks the
 * tip shown or invalidates the pager.
 */
package app.connections.ui

import analytics.AnalyticsEvent
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.paging.compose.collectAsLazyPagingItems
import app.auth.bridge.BottomTab
import app.communication.CommunicationType
import app.connections2.ConnectionResponse
import app.connections2.ConnectionWithUserResponse
import app.connections4.ConnectionsScreen
import app.feed2.navigateTo
import app.feed2.postActionsToActivity
import app.feed2.showBottomSheetSafely
import app.navigation.Screen.ScreenUtils
import app.screens.ChatNavigation
import app.screens.ResponseScreen
import app.ui.fragments2.BaseBindingFragment
import app.user.UserResponse
import app.util.debugLog
import app.viewmodel.coroutines.MyConnectionsSourceFactory
import bottomsheet.ComposeBottomSheet
import bottomsheet.SheetItem
import com.quasavik.androidapp.databinding.BaseFragmentContentBinding
import com.quasavik.androidapp.ui.viewModels.BottomNavigationViewModel
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import connections.TransactionDirection
import kotlinx.coroutines.launch
import profile.UserProfileScreen
import tips.Tip

class ConnectionsFragment : BaseBindingFragment<BaseFragmentContentBinding>() {

    private val connectionsViewModel: ConnectionsViewModel by activityViewModels()
    private val bottomNavViewModel: BottomNavigationViewModel by activityViewModels()

    /**
     * This is Compose state, so the sheet and the screen share it and setContent recomposes when
     * it changes; it starts at ALL.
     */
    private val filterType = mutableStateOf(ConnectionFilter.ALL)
    /**
     * Only set between onViewCreated and releaseViews.
     */
    private var filterState: ComposeBottomSheet? = null
    /**
     * Lazy, so the tip visibility is read from the view model on first access during composition
     * and then kept for this fragment.
     */
    private val bottomNavInfo by lazy { bottomNavViewModel.tipState.getTipVisibility(Tip.MyConnectionsTip) }

    override fun createBindingInflater() = BaseFragmentContentBinding::inflate

    override fun onViewCreated() {
        // The sheet item receives the filterType state itself. The lambda only posts the picked
        // filter's choiceKey as analytics, for example choose_incoming for INCOMING.
        filterState = ComposeBottomSheet(
            SheetItem.ItemListClickSheet(filterType) {
                postActionsToActivity(
                    this,
                    AnalyticsEvent.ClickEvent.ActionClickEvent.ConnectionClick.TypedFilterClick(
                        it.choiceKey
                    )
                )
            },
            null,
        )
        binding.composeView.setContent {
            // Reading filterType.value here ties this content to the filter. ALL reuses the view
            // model's total count. Other filters get their own remembered holder starting at null,
            // which is passed to MyConnectionsSourceFactory below.
            val totalCount = when (filterType.value) {
                ConnectionFilter.ALL -> remember { connectionsViewModel.totalConnectionsCount }
                else -> remember { mutableStateOf<Int?>(null) }
            }
            val connectionsFlow = when (filterType.value) {
                // Only ALL uses a flow owned by the view model. INCOMING and OUTGOING build a
                // Pager with pages of 10 and a first load of 10, fed by the filter and the count
                // holder, and cached in viewModelScope.
                ConnectionFilter.ALL -> connectionsViewModel.allConnections
                else -> Pager(
                    PagingConfig(pageSize = 10, initialLoadSize = 10),
                    null,
                    MyConnectionsSourceFactory(connectionsViewModel, filterType.value, totalCount),
                ).flow.cachedIn(connectionsViewModel.viewModelScope)
            }

            val listState = rememberLazyListState()
            val coroutineScope = rememberCoroutineScope()
            // Remembered so the same lambda and the composition-bound scope outlive
            // recompositions; scrollToItem suspends and needs that scope.
            val scrollToTop = remember<() -> Unit> {
                { coroutineScope.launch { listState.scrollToItem(0) } }
            }
            // Lets the view model scroll the list back to the first item
            connectionsViewModel.onRefresh = remember { { scrollToTop() } }

            // Collects whichever flow was chosen above, so switching the filter swaps the items
            // shown.
            val items = connectionsFlow.collectAsLazyPagingItems()
            // The same instance that scrollToTop scrolls, so view model refreshes move the list
            // the screen draws.
            val rememberedListState = remember { listState }

            // Callback names differ from their actions here: onRefresh opens the filter sheet,
            // onRetry switches to Discover, and onSearch reloads the pager.
            ConnectionsScreen(
                items = items,
                itemsTotalCount = totalCount,
                filterType = remember { filterType },
                onItemClick = remember {
                    { connection: ConnectionResponse ->
                        postActionsToActivity(
                            this@ConnectionsFragment,
                            AnalyticsEvent.ClickEvent.ActionClickEvent.ConnectionClick.ConnectionCountsClick(
                                connection.user.userInfo.id,
                                connection.stats.incomingCount,
                                connection.stats.outgoingCount,
                                connection.stats.earnedAsInt
                            )
                        )
                        // After the counts event is posted, opens the tapped user's profile,
                        // replacing the current screen.
                        val userId = connection.user.userInfo.id
                        navigateTo(this@ConnectionsFragment, ScreenUtils.replaceScreen(UserProfileScreen(userId)))
                    }
                },
                onRefresh = remember {
                    {
                        postActionsToActivity(
                            this@ConnectionsFragment,
                            AnalyticsEvent.ClickEvent.ActionClickEvent.ConnectionClick.FilterConnectionClick()
                        )
                        // Shows the sheet built in onViewCreated, whose item updates filterType.
                        showBottomSheetSafely(this@ConnectionsFragment, filterState)
                    }
                },
                onRetry = remember {
                    {
                        postActionsToActivity(
                            this@ConnectionsFragment,
                            AnalyticsEvent.ClickEvent.ActionClickEvent.ConnectionClick.FindSomeoneClick()
                        )
                        // Switches the bottom navigation to the Discover tab through the shared
                        // activity view model.
                        bottomNavViewModel.selectTab(BottomTab.Discover)
                    }
                },
                onRequestClick = remember {
                    { user: UserResponse, response: ConnectionWithUserResponse ->
                        when (response.type) {
                            // Chat responses open the chat, and the !! requires chat to be set for
                            // this type. The direction is OUTGOING when the chat's expertId equals
                            // this user's id, otherwise INCOMING.
                            CommunicationType.Chat -> navigateTo(
                                this@ConnectionsFragment,
                                ScreenUtils.replaceScreen(
                                    ChatNavigation(
                                        user.count,
                                        response.chat!!,
                                        if (response.chat.expertId == user.userInfo.id) TransactionDirection.OUTGOING else TransactionDirection.INCOMING
                                    )
                                )
                            )
                            else -> {
                                val request = response.request
                                // Other types navigate only when a request exists and already has
                                // an answer; otherwise the tap does nothing.
                                if (request != null && request.answer != null) {
                                    navigateTo(this@ConnectionsFragment, ScreenUtils.replaceScreen(ResponseScreen(request.id)))
                                }
                            }
                        }
                    }
                },
                isTryShowTip = remember { bottomNavInfo },
                onHideTip = remember {
                    {
                        // Posts two analytics events, then records MyConnectionsTip as shown in
                        // the shared tip state.
                        postActionsToActivity(
                            this@ConnectionsFragment,
                            AnalyticsEvent.ClickEvent.ChatClick.ChatActionClicked()
                        )
                        postActionsToActivity(
                            this@ConnectionsFragment,
                            AnalyticsEvent.ClickEvent.TipClick.TipShown()
                        )
                        bottomNavViewModel.tipState.markTipShown(Tip.MyConnectionsTip)
                    }
                },
                onFirstItemForTipFound = remember {
                    {
                        "onFirstItemForTipFound".debugLog()
                        // The callback is nullable on the view model, so nothing runs when none is
                        // set.
                        bottomNavViewModel.onFirstItemForTipFound?.invoke()
                    }
                },
                onSearch = remember {
                    {
                        // Flags the coming load as a pull-to-refresh, then invalidates the held
                        // pager if there is one so paging reloads.
                        connectionsViewModel.pagingLoader.updateFromPullToRefresh = true
                        connectionsViewModel.pagingSourceHolder.pager?.invalidate()
                    }
                },
                listState = rememberedListState,
            )
        }
    }

    override fun releaseViews() {
        // Drops the sheet reference with the views; onViewCreated builds a new one.
        filterState = null
    }
}
