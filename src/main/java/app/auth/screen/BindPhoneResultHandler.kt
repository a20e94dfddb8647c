/*
 * On a success, stores the result's codeToNextScreen in the fragment bundle under BIND_PHONE_I,
 * then runs onSuccess.
 */
package app.auth.screen

import app.result.NetworkResult
import app.response.AddPhoneResponse

internal class BindPhoneResultHandler(
    private val viewModel: AuthFragment,
    private val onSuccess: () -> Unit
) : Function1<NetworkResult.Success<*>, Unit> {

    override operator fun invoke(it: NetworkResult.Success<*>) {
        // If bundle is null the value is not stored, but onSuccess still runs; a payload that is
        // not an AddPhoneResponse throws before that.
        viewModel.bundle?.putString(
            "BIND_PHONE_I",
            (it.error as AddPhoneResponse).codeToNextScreen
        )
        onSuccess.invoke()
    }
}
