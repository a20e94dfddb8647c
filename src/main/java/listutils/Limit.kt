package listutils

/** The first [count] of [items] (all of them when fewer). */
fun <T> limit(count: Int, items: List<T>): List<T> = items.take(count)
