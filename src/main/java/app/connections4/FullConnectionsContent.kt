/*
 * Shows the connections screen inside a pull-to-refresh container and replaces the whole screen
 * with a spinner after a pull. A refresh calls onRefreshData, sets loadingInitiated, and launches
 * LoadingResetCoroutine, which clears the flag after one second. The spinner therefore lasts that
 * second regardless of how far the data has loaded. Outside that window, StateDisplay receives
 * both load states and hands the user it yields to ConnectionsTabsContent, together with the tabs,
 * the three paging sources and the callbacks.
 */
package app.connections4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.remember
import app.requests.RequestTab
import app.user.UserResponse
import app.connections2.ConnectionWithUserResponse
import app.ui.progress.spinner
import app.ui.refresh.swipeToRefreshContainer as PullRefreshContainer
import app.ui.singletons.StateDisplay
import api.model.UserProfile
import connections.TransactionDirection
import app.result.NetworkResult
import app.viewmodel.coroutines.PaginationData
import kotlinx.coroutines.launch

/**
 * onMeTabSelected defaults to ConnectionsNoOpHandler, so callers that omit it get selections
 * ignored.
 */
@Composable
@Suppress("LongParameterList")
fun FullConnectionsContent(
    onOpenConnectionClick: (ConnectionWithUserResponse, UserProfile) -> Unit,
    onMeTabSelected: (TransactionDirection, UserResponse) -> Unit = ConnectionsNoOpHandler,
    meLoadState: State<NetworkResult<UserResponse>>,
    onRefreshData: () -> Unit,
    onTabSelected: (RequestTab, UserProfile) -> Unit,
    userLoadState: State<NetworkResult<UserResponse>>,
    tabs: List<RequestTab>,
    selectedTab: State<RequestTab>,
    allItemsPaginationData:
        PaginationData<ConnectionWithUserResponse>,
    incomingItemsPaginationData:
        PaginationData<ConnectionWithUserResponse>,
    outgoingPaginationData:
        PaginationData<ConnectionWithUserResponse>,
) {
    // The scope is tied to this composition, so a pending reset is cancelled if the screen leaves
    // composition.
    val coroutineScope =
        rememberCoroutineScope()
    // remember keeps the flag across recompositions; it starts false, so the first composition
    // shows content rather than the spinner.
    val loadingInitiated = remember {
        mutableStateOf(false)
    }

    when (loadingInitiated.value) {
        true -> {
            spinner()
        }

        false -> {
            // onRefreshData runs before the flag flips, so the refresh is already requested by the
            // time the container is swapped for the spinner.
            PullRefreshContainer(
                onRefresh = {
                    onRefreshData()
                    loadingInitiated.value = true
                    // Hides the spinner again once the reset delay has passed
                    coroutineScope.launch { LoadingResetCoroutine(loadingInitiated)() }
                },
            ) {
                StateDisplay(
                    meLoadState,
                    userLoadState,
                    loadingContent = { spinner() },
                ) { user ->
                    ConnectionsTabsContent(
                        extra = user,
                        selectedTab = selectedTab,
                        allItemsPaginationData = allItemsPaginationData,
                        incomingItemsPaginationData = incomingItemsPaginationData,
                        outgoingPaginationData = outgoingPaginationData,
                        tabs = tabs,
                        onTabClick = onTabSelected,
                        onMeOptionSelected = onMeTabSelected,
                        onItemClick = onOpenConnectionClick,
                    )
                }
            }
        }
    }
}
