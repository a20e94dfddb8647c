/*
 * On a success, shows a text banner with the MessageResponse message from the result, then runs
 * onSuccess; a payload of another type throws before onSuccess runs.
 */
package app.auth.screen

import app.result.NetworkResult
import app.model.response.MessageResponse

internal class SavePhoneResultHandler(
    private val viewModel: AuthFragment,
    private val onSuccess: () -> Unit
) : Function1<NetworkResult.Success<*>, Unit> {

    override operator fun invoke(it: NetworkResult.Success<*>) {
        viewModel.bannerActivity
            .showTextBanner((it.error as MessageResponse).message)
        onSuccess.invoke()
    }
}
