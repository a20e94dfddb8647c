/*
 * Reaches through a V3Response to its paged payload and returns that page's items, or null when
 * data is null.
 */
package app.repository

import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse
import net.v3.V3Response

internal object PaginationItemsFromResult : Function1<V3Response<PaginationItemsResponse<Any>>, List<Any>?> {
    override fun invoke(result: V3Response<PaginationItemsResponse<Any>>): List<Any>? = result.data?.items
}
