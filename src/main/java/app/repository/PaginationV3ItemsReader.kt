/*
 * Returns the items field of a PaginationItemsV3Response page as a nullable list of Any.
 */
package app.repository

import com.quasavik.androidapp.api.model.pagination.PaginationItemsV3Response

internal object PaginationV3ItemsReader : Function1<PaginationItemsV3Response<Any>, List<Any>?> {
    override fun invoke(data: PaginationItemsV3Response<Any>): List<Any>? = data.items
}
