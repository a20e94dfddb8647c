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
)
