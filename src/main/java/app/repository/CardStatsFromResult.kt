/*
 * Returns the data field of a V3Response carrying a RequestCardResponse unchanged, typed as
 * nullable.
 */
package app.repository

import net.v3.V3Response
import requestcard.RequestCardResponse

internal object CardStatsFromResult : Function1<V3Response<RequestCardResponse>, RequestCardResponse?> {
    override fun invoke(result: V3Response<RequestCardResponse>): RequestCardResponse? = result.data
}
