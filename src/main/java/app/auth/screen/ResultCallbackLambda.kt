/*
 * Turns a no-argument callback into a success handler that drops the result and calls onDone.
 */
package app.auth.screen

import app.result.NetworkResult

internal class ResultCallbackLambda(
    private val onDone: () -> Unit
) : Function1<NetworkResult.Success<*>, Unit> {

    override operator fun invoke(it: NetworkResult.Success<*>) {
        onDone.invoke()
    }
}
