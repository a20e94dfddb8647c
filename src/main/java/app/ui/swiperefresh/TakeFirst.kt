package app.ui.swiperefresh

/** The first [count] of [items] (the profile's offers list shows three inline). */
fun <T> takeFirst(count: Int, items: List<T>): List<T> = items.take(count)
