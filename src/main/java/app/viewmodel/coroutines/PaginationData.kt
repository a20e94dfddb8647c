package app.viewmodel.coroutines

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.paging.PagingSource
import androidx.paging.compose.LazyPagingItems

/**
 * Groups one paged list's items, count and scroll state; pageSource is optional.
 */
data class PaginationData<T : Any>(
    val items: LazyPagingItems<T>,
    val itemsCount: MutableState<Int?>,
    val listState: LazyListState,
    val pageSource: PagingSource<*, *>?,
) {
    /** [items] under the name the tEGO wallet's list reads them by. */
    val pagingItems: LazyPagingItems<T> get() = items

    /** [itemsCount] as the profile's list (ProfileLazyContent) reads it: null until the first page tells it. */
    val totalCount: MutableState<Int?> get() = itemsCount
}

/** PaginationData as the tEGO wallet (WalletFragment) builds it, its count slot handed over untyped. */
@Suppress("UNCHECKED_CAST")
fun <T : Any> PagingListState(items: LazyPagingItems<T>, itemsCount: MutableState<*>, listState: LazyListState, pageSource: PagingSource<*, *>?) =
    PaginationData(items, itemsCount as MutableState<Int?>, listState, pageSource)
