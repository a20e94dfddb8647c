/*
 * Logs in with a social network name and id, then publishes the result and, on success, stores the
 * returned access token.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.auth.AccessTokenResponse
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import com.quasavik.androidapp.ui.viewModels.AuthViewModel

suspend fun loginBySocialNetworkCoroutine(
    resultLiveData: MutableLiveData<NetworkResult<AccessTokenResponse>>,
    viewModel: AuthViewModel,
    network: String,
    id: String
) {
    val result =
        viewModel.profileRepository.api.loginBySocialNetwork(network, id)
    ViewModelLauncher.handleResult(
        resultLiveData,
        result,
        onSuccess = { loginResponse ->
            if (cu.k_2.n(loginResponse.error.accessToken)) {
                viewModel.sessionManager.saveToken(loginResponse.error.accessToken)
                viewModel.tokenHandler(loginResponse.error.accessToken)
            }
        })
}
