/*
 * Takes a DataResponse wrapping a paged RequestCardResponse result and returns its data field as a
 * nullable PaginationItemsV3Response; the page is kept whole rather than unpacked into items.
 */
package app.repository

import app.model.response.DataResponse
import com.quasavik.androidapp.api.model.pagination.PaginationItemsV3Response
import requestcard.RequestCardResponse

internal object PaginatedItemsFromResponse : Function1<DataResponse<PaginationItemsV3Response<RequestCardResponse>>, PaginationItemsV3Response<RequestCardResponse>?> {
    override fun invoke(response: DataResponse<PaginationItemsV3Response<RequestCardResponse>>): PaginationItemsV3Response<RequestCardResponse>? = response.data
}
