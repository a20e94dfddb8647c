/*
 * Wraps a no-argument callback as a UserResponseError handler that ignores the error.
 */
package app.garmebex

import app.result.NetworkResult

class ActionClickCallback(private val callback: () -> Unit) : (NetworkResult.UserResponseError) -> Unit {
    override fun invoke(error: NetworkResult.UserResponseError) = callback()
}
