/*
 * Maps a DataResponse holding a paged RequestCardResponse result to its data field, the
 * PaginationItemsV3Response page itself, with the same body as PaginatedListFromResponse.
 */
package app.repository

import app.model.response.DataResponse
import com.quasavik.androidapp.api.model.pagination.PaginationItemsV3Response
import requestcard.RequestCardResponse

internal object PaginatedPageFromResponse : Function1<DataResponse<PaginationItemsV3Response<RequestCardResponse>>, PaginationItemsV3Response<RequestCardResponse>?> {
    override fun invoke(response: DataResponse<PaginationItemsV3Response<RequestCardResponse>>): PaginationItemsV3Response<RequestCardResponse>? = response.data
}
