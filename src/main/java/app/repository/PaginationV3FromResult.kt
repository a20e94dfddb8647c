package app.repository

import com.quasavik.androidapp.api.model.pagination.PaginationItemsV3Response
import net.v3.V3Response

/**
 * Unwraps the V3 envelope, returning its page data as is.
 */
internal object PaginationV3FromResult : Function1<V3Response<PaginationItemsV3Response>, PaginationItemsV3Response?> {
    override fun invoke(result: V3Response<PaginationItemsV3Response>): PaginationItemsV3Response? = result.data
}
