/*
 * Extracts items from a DataResponse whose data must be a PaginationItemsV3Response; other data
 * makes the cast throw.
 */
package app.repository

import com.quasavik.androidapp.api.model.pagination.PaginationItemsV3Response
import app.model.response.DataResponse

object ItemsFromPageMapper : Function1<DataResponse<*>, Any?> {
    override fun invoke(p1: DataResponse<*>) = (p1.data as PaginationItemsV3Response<*>).items
}
