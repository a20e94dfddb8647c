/*
 * Failure handler that sets the error flag to true and nothing else, whatever the failure.
 */
package app.auth.screen

import app.result.NetworkResult

internal class SetLoadingOnFailure(private val viewModel: AuthFragment) : Function1<NetworkResult.Failure<*>, Unit> {

    override operator fun invoke(it: NetworkResult.Failure<*>) {
        viewModel.errorFlag.value = true
    }
}
