package components

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import androidx.paging.compose.LazyPagingItems
import app.feed.FeedTab
import requestcard.RequestCardResponse

/**
 * Reports each card of a feed list once the list has scrolled past it (a paged item sits at or
 * below its own index in the list), while [selectedTab] is For You.
 */
@Composable
fun FeedTabScrollHandler(
    listState: LazyListState,
    items: LazyPagingItems<RequestCardResponse>,
    selectedTab: State<FeedTab>,
    onCardSeen: (Int) -> Unit,
) {
    LaunchedEffect(listState, items) {
        var reported = 0
        snapshotFlow { listState.firstVisibleItemIndex }.collect { first ->
            if (selectedTab.value != FeedTab.ForYou) return@collect
            val loaded = items.itemSnapshotList
            while (reported < first && reported < loaded.size) {
                loaded[reported]?.let { onCardSeen(it.count) }
                reported++
            }
        }
    }
}
