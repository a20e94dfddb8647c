/*
 * Wraps a no-argument callback as a Success handler that ignores the result.
 */
package app.garmebex

import app.result.NetworkResult

class ItemClickCallback(private val callback: () -> Unit) : (NetworkResult.Success<*>) -> Unit {
    override fun invoke(result: NetworkResult.Success<*>) = callback()
}
