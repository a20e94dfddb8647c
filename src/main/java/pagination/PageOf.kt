package pagination

import app.ui.requestcards.toPaginationResponse
import paging.Page

/** One page holding [items], stamped with [page] as toPaginationResponse stamps it. */
fun <T> pageOf(items: List<T>, page: Int): Page<T> = items.toPaginationResponse(page)
