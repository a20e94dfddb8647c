/*
 * A loaded page: its items list plus an item count.
 */
package paging

interface Page<out T> {
    val items: List<T>
    val itemCount: Int
}
