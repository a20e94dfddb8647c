/*
 * Success callback that accepts any NetworkResult.Success and does nothing with it.
 */
package app.feed2

import app.result.NetworkResult

internal object ActionItemIgnorer : (NetworkResult.Success<*>) -> Unit {
    override fun invoke(it: NetworkResult.Success<*>) {}
}
