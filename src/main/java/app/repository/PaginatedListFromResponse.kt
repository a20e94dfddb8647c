/*
 * Returns the data field of a DataResponse holding a paged RequestCardResponse result, keeping the
 * whole page wrapper; its body is the same as PaginatedItemsFromResponse and
 * PaginatedPageFromResponse.
 */
package app.repository

import app.model.response.DataResponse
import com.quasavik.androidapp.api.model.pagination.PaginationItemsV3Response
import requestcard.RequestCardResponse

internal object PaginatedListFromResponse : Function1<DataResponse<PaginationItemsV3Response<RequestCardResponse>>, PaginationItemsV3Response<RequestCardResponse>?> {
    override fun invoke(response: DataResponse<PaginationItemsV3Response<RequestCardResponse>>): PaginationItemsV3Response<RequestCardResponse>? = response.data
}
