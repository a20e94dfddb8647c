/*
 * Returns the data field of a V3Response holding a paged RequestCardResponse result, keeping the
 * PaginationItemsV3Response wrapper intact; it matches the DataResponse mappers but takes a
 * V3Response.
 */
package app.repository

import com.quasavik.androidapp.api.model.pagination.PaginationItemsV3Response
import requestcard.RequestCardResponse
import net.v3.V3Response

internal object PaginationV3FromResult : Function1<V3Response<PaginationItemsV3Response<RequestCardResponse>>, PaginationItemsV3Response<RequestCardResponse>?> {
    override fun invoke(result: V3Response<PaginationItemsV3Response<RequestCardResponse>>): PaginationItemsV3Response<RequestCardResponse>? = result.data
}
