package app.viewmodel.coroutines

import app.auth.AccessTokenResponse
import androidx.lifecycle.z
import com.quasavik.androidapp.ui.viewModels.AuthViewModel
import app.result.NetworkResult
import app.viewmodel.util.postResult
import kotlinx.coroutines.CoroutineScope

class GoogleSdkLogin(
    private val firstName: String,
    private val lastName: String,
    private val viewModel: AuthViewModel,
    private val token: String,
    private val result: z<NetworkResult<AccessTokenResponse>>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        result.postResult(
            viewModel.authRepository.api.socialLogin(
                socialProvider = "google",
                accessToken = token,
                name = "{\\\"name\\\":{\\\"firstName\\\":\\\"\\$firstName\\\",\\\"lastName\\\":\\\"\\$lastName\\\"}}"
            )
        ) {
            // The token handler is called only when this check on accessToken passes.
            if (cu.k_2.n(it.data.accessToken)) {
                viewModel.tokenHandler.invoke(it.data.accessToken)
            }
        }
    }
}
