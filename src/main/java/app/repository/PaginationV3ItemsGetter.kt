/*
 * Reads the items list out of a PaginationItemsV3Response page; same body as
 * PaginationV3ItemsExtractor.
 */
package app.repository

import com.quasavik.androidapp.api.model.pagination.PaginationItemsV3Response

internal object PaginationV3ItemsGetter : Function1<PaginationItemsV3Response<Any>, List<Any>?> {
    override fun invoke(data: PaginationItemsV3Response<Any>): List<Any>? = data.items
}
