/*
 * Builds the history list inside DiscoverListContent with 16 vertical edge padding, choosing rows
 * from itemsCount and adding a spinner from the paging load state.
 */
package history

import androidx.activity.p_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.items
import app.layout.DiscoverListContent
import notification.NotificationItemData
import ui.layout.paddingValuesOf

object HistoryList {

    @Composable
    fun HistoryLazyList(
        lazyItems: LazyPagingItems<NotificationItemData>,
        itemsCount: State<Int?>,
    ) {
        p_2.j0("HistoryItem lazyItems:${lazyItems},itemsCount:${itemsCount}")


        DiscoverListContent.Content(
            edgePadding = paddingValuesOf(vertical = 16)
        ) {
            // Only an exact zero shows the empty label; a null count reaches the else branch,
            // where it counts as 0 and adds no rows.
            if (itemsCount.value == 0) {
                item(content = HistoryComposables.noItemsContent)
            } else {
                if ((itemsCount.value ?: 0) > 0) {
                    items(
                        lazyItems, itemContent = HistoryComposables.historyItemContent
                    )
                }
            }
            // The spinner follows any rows while a refresh or an append is loading, so it can
            // appear under the empty label.
            if ((lazyItems.loadState.refresh is LoadState.Loading) || (lazyItems.loadState.append is LoadState.Loading)) {
                item(content = HistoryComposables.dividerContent)
            }
        }

    }
}
