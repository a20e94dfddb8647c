/*
 * Sends an email and code type to the auth repository's checkEmailCode endpoint and forwards the
 * result to a LiveData through ViewModelLauncher.handleResult.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import api.request.EmailCheckCodeRequest
import app.model.response.MessageResponse
import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.AuthViewModel
import app.viewmodel.ViewModelLauncher

class EmailVerificationCheck(
    private val resultLiveData: MutableLiveData<NetworkResult<MessageResponse>>,
    private val authViewModel: AuthViewModel,
    private val email: String,
    private val codeType: Int,
) {
    suspend fun check() {
        val request = EmailCheckCodeRequest(
            email,
            codeType,
        )

        val result = authViewModel.authRepository.api.checkEmailCode(request)
        // No follow-up callback is passed here, unlike the phone and profile jobs.
        ViewModelLauncher.handleResult(resultLiveData, result)
    }
}
