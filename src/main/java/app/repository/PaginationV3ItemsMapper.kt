/*
 * Maps a PaginationItemsV3Response page to its items list, unchanged and typed as nullable.
 */
package app.repository

import com.quasavik.androidapp.api.model.pagination.PaginationItemsV3Response

internal object PaginationV3ItemsMapper : Function1<PaginationItemsV3Response<Any>, List<Any>?> {
    override fun invoke(data: PaginationItemsV3Response<Any>): List<Any>? = data.items
}
