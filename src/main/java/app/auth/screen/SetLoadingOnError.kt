/*
 * Failure handler that only sets the fragment's error flag to true, for any failure.
 */
package app.auth.screen

import app.result.NetworkResult

internal class SetLoadingOnError(private val viewModel: AuthFragment) :
    Function1<NetworkResult.Failure<*>, Unit> {

    override operator fun invoke(it: NetworkResult.Failure<*>) {
        viewModel.errorFlag.value = true
    }
}
