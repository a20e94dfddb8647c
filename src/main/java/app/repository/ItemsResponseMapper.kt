/*
 * Returns the items of a V3Response whose data must be a PaginationItemsResponse, or else the cast
 * throws.
 */
package app.repository

import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse
import net.v3.V3Response

object ItemsResponseMapper : Function1<V3Response<*>, Any> {
    override fun invoke(p1: V3Response<*>) = (p1.data as PaginationItemsResponse<*>).items
}
