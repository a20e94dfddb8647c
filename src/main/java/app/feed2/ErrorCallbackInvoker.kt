/*
 * Reports a failure to the optional onError as a ThrowableFailure wrapping a new, message-less
 * Throwable; a null onError makes this a no-op.
 */
package app.feed2

import app.result.NetworkResult

internal class ErrorCallbackInvoker(
    private val onError: ((NetworkResult.Failure<*>) -> Unit)?
) : () -> Unit {
    override fun invoke() {
        onError?.invoke(NetworkResult.Failure.ThrowableFailure(Throwable()))
    }
}
