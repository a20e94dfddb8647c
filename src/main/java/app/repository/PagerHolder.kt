/*
 * Mutable slot for one PagingSource of any key and value types, null until assigned.
 */
package app.repository

import androidx.paging.PagingSource

class PagerHolder {
    var pager: PagingSource<*, *>? = null
}
