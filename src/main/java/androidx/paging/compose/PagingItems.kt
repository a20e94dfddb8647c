/** paging-compose's former LazyListScope.items/itemsIndexed over LazyPagingItems (dropped in 3.x), on its itemCount, itemKey and get. */
package androidx.paging.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable

/**
 * Emits one lazy item per itemCount. items[index] reads through LazyPagingItems.get, which can
 * trigger the next page load, and a placeholder slot passes null. The key lambda is wrapped by
 * itemKey only when given.
 */
fun <T : Any> LazyListScope.items(
    items: LazyPagingItems<T>,
    key: ((item: T) -> Any)? = null,
    itemContent: @Composable LazyItemScope.(value: T?) -> Unit,
) = items(count = items.itemCount, key = key?.let { items.itemKey(it) }) { index -> itemContent(items[index]) }

/**
 * The index-aware key is built per index: itemKey wraps a lambda that closes over that index, and
 * the result is applied at the same index.
 */
fun <T : Any> LazyListScope.itemsIndexed(
    items: LazyPagingItems<T>,
    key: ((index: Int, item: T) -> Any)? = null,
    itemContent: @Composable LazyItemScope.(index: Int, value: T?) -> Unit,
) = items(
    count = items.itemCount,
    key = key?.let { k -> { index: Int -> items.itemKey { item: T -> k(index, item) }(index) } },
) { index -> itemContent(index, items[index]) }
