/*
 * Shows the paged connections list inside a tooltip host and a swipe-to-refresh container, or only
 * a spinner while a search pull is pending. A swipe calls onSearch and swaps the whole content for
 * the spinner, and a coroutine restores the list two seconds later. The tip's visibility flag and
 * its anchor coordinates are remembered state shared by ShowTip and CreatorsScreen. CreatorsScreen
 * receives them as expandedState and layoutState, so the list can supply the anchor and open the
 * tip. Closing the tip clears the flag before onHideTip runs.
 */
package app.connections4

import androidx.activity.p_2
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.positionInWindow
import androidx.paging.compose.LazyPagingItems
import app.connections.ui.ConnectionFilter
import app.connections2.ConnectionResponse
import app.connections2.ConnectionWithUserResponse
import app.tooltip.ShowTip
import app.ui.progress.spinner
import app.ui.refresh.swipeToRefreshContainer
import app.user.UserResponse
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import tips.Tip.MyConnectionsTip

@Composable
fun ConnectionsScreen(
    items: LazyPagingItems<ConnectionResponse>,
    itemsTotalCount: State<Int?>,
    filterType: MutableState<ConnectionFilter>,
    onItemClick: (ConnectionResponse) -> Unit = {},
    onRefresh: () -> Unit = {},
    onRetry: () -> Unit = {},
    onRequestClick: (UserResponse, ConnectionWithUserResponse) -> Unit,
    isTryShowTip: State<Boolean>,
    onHideTip: () -> Unit,
    onFirstItemForTipFound: () -> Unit,
    onSearch: () -> Unit = {},
    listState: LazyListState
) {
    // The scope is tied to this composition, so the delayed reset below is cancelled if the screen
    // leaves composition while the spinner is showing.
    val coroutineScope = rememberCoroutineScope()
    val isTipVisible = remember { mutableStateOf(false) }
    // Runs on every recomposition and reads the current tip flag into its message.
    p_2.j0("isTipVisible.value ${isTipVisible.value}")
    // Stays null until the list reports where the tip anchor element is laid out.
    val tipElementLayout = remember { mutableStateOf<LayoutCoordinates?>(null) }
    // When true, the entire screen, including the tooltip and the list, is replaced by the
    // spinner.
    val isSearchRequested = remember { mutableStateOf(false) }
    if (isSearchRequested.value) {
        spinner()
    } else if (!isSearchRequested.value) {
        // Remembered with isTipVisible and onHideTip as keys, so one lambda instance is reused
        // until the caller passes a different onHideTip.
        val handleShowTip = remember(isTipVisible, onHideTip) {
            {
                // The local flag is cleared first, so the tooltip hides whatever onHideTip does.
                isTipVisible.value = false
                onHideTip()
            }
        }
        // Not remembered, so it is rebuilt on each recomposition, which keeps it pointing at the
        // current onSearch.
        val handleSearchTap: () -> Unit = {
            onSearch()
            isSearchRequested.value = true
            coroutineScope.launch {
                // The spinner lasts a fixed two seconds, however long the search itself takes.
                delay(2000)
                isSearchRequested.value = false
            }
        }

        // The arrow offset is the anchor's window y plus a third of the tooltip width, truncated
        // to Int. For example, y = 300f and width 240 give 300 + 80 = 380.
        ShowTip(
            tipType = MyConnectionsTip,
            isTipVisible = isTipVisible,
            onTipShowed = {

            },
            onHideTipClick = handleShowTip,
            tipCoordinates = tipElementLayout,
            tipArrowOffsetProvider = { layoutCoordinates, tooltipSizeWidth ->
                val someStartPoint =
                    layoutCoordinates.positionInWindow().y + tooltipSizeWidth / 3
                someStartPoint.toInt()
            },
            content = {
                swipeToRefreshContainer(
                    onRefresh = handleSearchTap,
                    content = {
                        val onItemClickLambda: (ConnectionResponse) -> Unit = {
                            onItemClick(it)
                        }
                        val onRefreshLambda = { ->
                            onRefresh()
                        }
                        val onRetryLambda = { ->
                            onRetry()
                        }
                        CreatorsScreen(
                            listState = listState,
                            itemsTotalCount = itemsTotalCount,
                            items = items,
                            filterState = filterType,
                            onRefresh = onRefreshLambda,
                            onEmpty = onRetryLambda,
                            hasItems = isTryShowTip,
                            expandedState = isTipVisible,
                            onLoad = onFirstItemForTipFound,
                            layoutState = tipElementLayout,
                            onItemSelected = onItemClickLambda,
                        )()
                    }
                )
            },
        )
    }
}
