/*
 * Failure handler whose only effect is setting the fragment's error flag to true.
 */
package app.auth.screen

import app.result.NetworkResult

internal class ShowLoadingLambda(
    private val viewModel: AuthFragment
) : Function1<NetworkResult.Failure<*>, Unit> {

    override operator fun invoke(it: NetworkResult.Failure<*>) {
        viewModel.errorFlag.value = true
    }
}
