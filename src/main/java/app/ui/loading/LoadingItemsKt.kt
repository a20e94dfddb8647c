/*
 * Adds at most one loading item or empty-state item to a lazy list, chosen from the load state of
 * a LazyPagingItems. The horizontal and vertical variants differ mainly in how the spinner is
 * sized.
 */
package app.ui.loading

import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import app.ui.progress.spinner

fun LazyListScope.showHorizontalLoad(
    items: LazyPagingItems<out Any>
) {
    val padding = 16.dp
    // when takes the first matching branch, so a refresh or prepend load wins over append and only
    // one spinner item is added. With no load running, nothing is added.
    when {
        items.loadState.refresh is LoadState.Loading ||
                items.loadState.prepend is LoadState.Loading -> {
            item {
                spinner(
                    Modifier
                        .fillParentMaxHeight()
                        .padding(vertical = padding)
                )
            }
        }
        // An append load gets a spinner sized by fillMaxHeight within its item, instead of by the
        // list parent's height.
        items.loadState.append is LoadState.Loading -> {
            item {
                spinner(
                    Modifier
                        .fillMaxHeight()
                        .padding(vertical = padding)
                )
            }
        }
    }
}

/** [showLoad] as the tEGO wallet's Transactions tab calls it: [emptyContent] once nothing loaded. */
fun LazyListScope.loadStateItems(items: LazyPagingItems<out Any>, emptyContent: @Composable () -> Unit) =
    showLoad(items, content = emptyContent)

fun LazyListScope.showLoad(
    items: LazyPagingItems<out Any>,
    padding: Dp = 16.dp,
    content: (@Composable () -> Unit)? = null,
) {
    // The loading checks come first, so with itemCount 0 and refresh Loading the spinner shows,
    // not content. The empty view needs refresh to be NotLoading, so an Error refresh never shows
    // it.
    when {
        items.loadState.refresh is LoadState.Loading ||
                items.loadState.prepend is LoadState.Loading -> {
            item(content = LoadingItems.loadingIndicatorItem)
        }
        items.loadState.append is LoadState.Loading -> {
            item {
                spinner(Modifier.fillMaxWidth().padding(vertical = padding))
            }
        }
        // empty list once loading has finished
        content != null && items.itemCount == 0 &&
                items.loadState.refresh is LoadState.NotLoading -> {
            item { content() }
        }
    }
}
