/*
 * Failure callback that builds a string naming the failure, calls i() on it, then passes the
 * failure to onError when set.
 */
package app.feed2

import app.result.NetworkResult

internal class HttpErrorHandler(
    private val onError: ((NetworkResult.Failure<*>) -> Unit)?
) : (NetworkResult.Failure<*>) -> Unit {
    override fun invoke(it: NetworkResult.Failure<*>) {
        "likeRequestItem doOnHttpException:$it".i()
        onError?.invoke(it)
    }
}
