package app.repository

import app.model.response.DataResponse
import com.quasavik.androidapp.api.model.pagination.PaginationItemsV3Response

/**
 * Takes the page out of its DataResponse envelope, returning it as is.
 */
internal object PaginatedPageFromResponse : Function1<DataResponse<PaginationItemsV3Response>, PaginationItemsV3Response?> {
    override fun invoke(response: DataResponse<PaginationItemsV3Response>): PaginationItemsV3Response? = response.data
}
