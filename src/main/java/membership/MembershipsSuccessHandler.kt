/*
 * Forwards a success result's data, cast to a list of banners, to the stored callback.
 */
package membership

import androidx.activity.p_2
import app.banners.BannersResponse
import app.result.NetworkResult

class MembershipsSuccessHandler(val callback: (List<BannersResponse>) -> Unit) : (NetworkResult.Success<*>) -> Unit {

    override fun invoke(it: NetworkResult.Success<*>) {
        p_2.j0("success loadMyMemberships")
        // Only the List type is checked at runtime; wrong element types fail later, when elements
        // are read.
        @Suppress("UNCHECKED_CAST")
        callback(it.data as List<BannersResponse>)
    }
}
