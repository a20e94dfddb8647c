/*
 * Runs the wrapped callback on any failure, ignoring the failure itself.
 */
package app.profile3

import app.result.NetworkResult

class InvokeCallback(private val callback: () -> Unit) : Function1<NetworkResult.Failure<*>, Unit> {
    override fun invoke(error: NetworkResult.Failure<*>) {
        callback()
    }
}
