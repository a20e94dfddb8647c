/*
 * Singleton callback that accepts a successful network result and does nothing.
 */
package app.paytag

import app.result.NetworkResult

internal object NoOpActionLambda : Function1<NetworkResult.Success<*>, Unit> {

    override fun invoke(result: NetworkResult.Success<*>) {
        // intentionally empty
    }
}
