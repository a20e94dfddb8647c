/*
 * Returns the untyped list held in a V3Response's data field unchanged.
 */
package app.repository

import net.v3.V3Response

internal object ListFromResult : Function1<V3Response<List<Any>>, List<Any>?> {
    override fun invoke(result: V3Response<List<Any>>): List<Any>? = result.data
}
