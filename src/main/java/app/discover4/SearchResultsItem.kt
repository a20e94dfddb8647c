/*
 * Renders an event pager over banner entries loaded as a network result, shown through
 * showSingleState with DiscoverSingletons.topBarLambda. The pager shares sheet visibility with the
 * caller: entry taps go to onItemClick, dismissal goes to onShowMore, and confirming closes the
 * sheet before calling onConfirm.
 */
package app.discover4

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.banner3.BannerEntry
import app.banner3.EventPager
import app.result.NetworkResult
import app.ui.singletons.showSingleState

internal class SearchResultsItem(
    private val items: State<NetworkResult<List<BannerEntry>>>,
    private val onItemClick: (BannerEntry) -> Unit,
    private val isSheetVisible: MutableState<Boolean>,
    private val onShowMore: () -> Unit,
    private val onConfirm: () -> Unit,
) {
    @Composable
    operator fun invoke(lazyItem: LazyItemScope) {
        // isSheetVisible is passed as a MutableState, so the pager and the confirm lambda read and
        // write the same flag.
        showSingleState(items, DiscoverSingletons.topBarLambda) { item ->
            EventPager(
                events = item,
                onEvent = onItemClick,
                isExpanded = isSheetVisible,
                onDismiss = onShowMore,
                onConfirm = {
                    isSheetVisible.value = false
                    onConfirm()
                },
                modifier = Modifier.padding(top = 24.dp),
            )
        }
    }
}
