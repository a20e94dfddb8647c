/*
 * Requests an email verification for one address through the auth API, then posts the
 * NetworkResult<EmailVerificationResponse> into the LiveData it holds.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import com.quasavik.androidapp.ui.viewModels.AuthViewModel
import api.request.EmailRequest
import response.EmailVerificationResponse
import app.result.NetworkResult
import app.viewmodel.util.postResult

class EmailVerificationSender(
    private val pendingLiveData: MutableLiveData<NetworkResult<EmailVerificationResponse>>,
    private val viewModel: AuthViewModel,
    private val email: String
) {
    suspend operator fun invoke() {
        // Unlike EmailCodePasswordChangeJob, the address is sent unchanged, so its letter case
        // reaches the API as passed in.
        val result = viewModel.authRepository.api.sendEmailVerification(
            EmailRequest(email)
        )
        pendingLiveData.postResult(result, null)
    }
}
