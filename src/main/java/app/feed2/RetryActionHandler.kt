package app.feed2

import app.result.NetworkResult

/**
 * Ignores the success payload; only runs onAction, and nothing if null.
 */
internal class RetryActionHandler(
    private val onAction: (() -> Unit)?
) : (NetworkResult.Success<*>) -> Unit {
    override fun invoke(it: NetworkResult.Success<*>) {
        onAction?.invoke()
    }
}
