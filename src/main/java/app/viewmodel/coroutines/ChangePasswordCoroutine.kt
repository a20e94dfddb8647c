/*
 * Sends a code-confirmed password change through the auth view model's repository API and posts
 * the response to the given live data; it suspends, so it must run inside a coroutine.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.request.ChangePasswordWithCodeRequest
import app.model.response.MessageResponse
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import com.quasavik.androidapp.ui.viewModels.AuthViewModel
import java.util.Locale

class ChangePasswordCoroutine(
    private val liveData: MutableLiveData<NetworkResult<MessageResponse>>,
    private val viewModel: AuthViewModel,
    private val email: String,
    private val type: Int,
    private val password: String,
    private val code: String,
) {
    suspend fun changePasswordWithEmailCode() {
        // The email is lowercased with Locale.ROOT, so the request does not depend on the device
        // locale; type, password and code pass through unchanged.
        viewModel.authRepository.api.changePasswordWithCode(
            ChangePasswordWithCodeRequest(
                email.lowercase(Locale.ROOT),
                type, password, code
            )
        ).also { response ->
            ViewModelLauncher.postResult(liveData, response)
        }
    }

}
