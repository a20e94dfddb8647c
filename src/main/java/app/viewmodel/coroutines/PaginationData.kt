package app.viewmodel.coroutines

import compose.runtime.b3
import x.w0
import x3.w1
import y3.a

/**
 * Groups one paged list's items, count and scroll state; pageSource is optional.
 */
internal data class PaginationData<T : Any>(
    val items: a<T>,
    val itemsCount: b3<Int>,
    val listState: w0,
    val pageSource: w1<*, *>?,
)
