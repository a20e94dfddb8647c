/*
 * Places rows built by the caller in a full-size lazy column. It adds an empty view after them
 * only when paging has finished its refresh with no items.
 */
package app.discover.leaderboard

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems

/** The leaderboard's list built by [content]; once [items] loaded empty, the empty view (ItemContentLambda) follows. */
@Composable
fun DiscoverListContent(items: LazyPagingItems<*>, contentPadding: PaddingValues, content: (LazyListScope) -> Unit) {
    LazyColumn(Modifier.fillMaxSize(), contentPadding = contentPadding) {
        content(this)
        // Both checks are needed, because itemCount is also 0 while a refresh is loading or after
        // it failed. For example, 0 items with refresh Loading adds nothing.
        if (items.itemCount == 0 && items.loadState.refresh is LoadState.NotLoading) item(content = ItemContentLambda)
    }
}
