/*
 * On a success, clears the error flag, shows a banner with argument 1 and the MessageResponse
 * message from the result, then calls proceed to continue the flow.
 */
package app.auth.screen

import app.result.NetworkResult
import app.model.response.MessageResponse

internal class LoginSuccessHandler(
    private val viewModel: AuthFragment
) : Function1<NetworkResult.Success<*>, Unit> {

    override operator fun invoke(it: NetworkResult.Success<*>) {
        viewModel.errorFlag.value = false
        viewModel.bannerActivity
            .showBanner(
                1,
                (it.error as MessageResponse).message
            )
        viewModel.proceed()
    }
}
