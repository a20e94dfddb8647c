/*
 * Hands back the items list of a PaginationItemsV3Response page, with nothing filtered or copied
 * here.
 */
package app.repository

import com.quasavik.androidapp.api.model.pagination.PaginationItemsV3Response

internal object PaginationV3ItemsProvider : Function1<PaginationItemsV3Response<Any>, List<Any>?> {
    override fun invoke(data: PaginationItemsV3Response<Any>): List<Any>? = data.items
}
