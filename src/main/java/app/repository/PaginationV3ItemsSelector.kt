/*
 * Selects the items list from a PaginationItemsV3Response page; same body as
 * PaginationV3ItemsReader.
 */
package app.repository

import com.quasavik.androidapp.api.model.pagination.PaginationItemsV3Response

internal object PaginationV3ItemsSelector : Function1<PaginationItemsV3Response<Any>, List<Any>?> {
    override fun invoke(data: PaginationItemsV3Response<Any>): List<Any>? = data.items
}
