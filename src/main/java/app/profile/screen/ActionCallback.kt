/*
 * Adapts a no-argument callback to a success listener and ignores the result's data.
 */
package app.profile.screen

import app.result.NetworkResult

class ActionCallback(private val onSuccess: () -> Unit) : (NetworkResult.Success<*>) -> Unit {
    override fun invoke(it: NetworkResult.Success<*>) {
        onSuccess()
    }
}
