package app.ui.requestcards

import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse

/**
 * Returns a subList view backed by this list, not a copy; a size-2 list with first=5 keeps both.
 */
fun <T> MutableList<T>.takeFirst(first: Int): MutableList<T> {
    return if (size >= first) {
        subList(0, first)
    } else {
        subList(0, size)
    }
}

/**
 * A null list counts as empty.
 */
fun <T> List<T>?.isNotEmpty(): Boolean = !(this == null || this.isEmpty())

/** The same, the list passed in (SelectableItem's subcategories). */
@JvmName("isListNotEmpty")
fun <T> isNotEmpty(list: List<T>?): Boolean = list.isNotEmpty()

fun <T> List<T>.toPaginationResponse(currentTimestamp: Int): PaginationItemsResponse<T> {
    return PaginationItemsResponse(this, this.size, currentTimestamp, this.size)
}

/**
 * The first [first] items of [list], or all of them when it is shorter.
 */
fun <T> takeFirst(first: Int, list: List<T>): List<T> = list.take(first)
