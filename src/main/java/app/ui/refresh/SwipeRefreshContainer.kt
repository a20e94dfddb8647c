/*
 * Wraps content in SwipeRefresh with the app's indicator, and logs each recomposition and each
 * refresh. The caller owns the isRefreshing state. The default state is a remembered false that
 * nothing here changes, so the indicator only stops spinning through a state the caller passes in.
 */
package app.ui.refresh

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.ui.swiperefresh.SwipeRefresh
import app.ui.swiperefresh.SwipeRefreshState

@Composable
fun swipeToRefreshContainer(
    isRefreshing: State<Boolean> = remember {
        mutableStateOf(false)
    },
    onRefresh: () -> Unit,
    content: @Composable () -> Unit,
) {
    androidx.activity.p_2.j0("AppSwipeToRefreshContainer isRefreshing:${isRefreshing.value}")
    // Created once so its drag state survives recomposition; the next line copies the caller's
    // current value into it on each pass.
    val refreshState = remember { SwipeRefreshState(isRefreshing.value) }
    refreshState.isRefreshing = isRefreshing.value
    SwipeRefresh(
        state = refreshState,
        content = content,
        indicator = SwipeRefreshDefaults.indicatorContent,
        onRefresh = {
            androidx.activity.p_2.j0("AppSwipeToRefreshContainer onRefresh")
            onRefresh()
        }
    )
}
