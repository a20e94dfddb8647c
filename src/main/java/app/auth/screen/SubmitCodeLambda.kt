/*
 * Chains a login after a success: clears the error flag, shows a banner with the response message,
 * then logs in with emailOrPhone and the stored password, handing a successful login to
 * NavigateToRootHandler.
 */
package app.auth.screen

import app.result.NetworkResult
import app.model.response.MessageResponse
import app.feed2.observeLiveData

internal class SubmitCodeLambda(
    private val viewModel: AuthFragment,
    private val emailOrPhone: String
) : Function1<NetworkResult.Success<*>, Unit> {

    override operator fun invoke(it: NetworkResult.Success<*>) {
        viewModel.errorFlag.value = false
        viewModel.bannerActivity
            .showBanner(
                1,
                (it.error as MessageResponse).message
            )
        viewModel.observeLiveData(
            viewModel.authViewModel.login(emailOrPhone, viewModel.password.value ?: throw Exception("no arg")),
            false,
            null,
            NavigateToRootHandler(viewModel)
        )
    }
}
