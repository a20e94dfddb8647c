/** An error callback handed to MainActivity.authController.runAuthorized (the like request's error path). */
package app.feed2

import app.result.NetworkResult

class ErrorCallbackAdapter(private val onError: (NetworkResult.Failure<*>) -> Unit) : (NetworkResult.Failure<*>) -> Unit {
    override fun invoke(failure: NetworkResult.Failure<*>) = onError(failure)
}
