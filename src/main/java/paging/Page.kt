package paging

/**
 * KeyedPageSource detects the last page by items.size, not itemCount.
 */
interface Page<T> {
    val items: List<T>
    val itemCount: Int
}
