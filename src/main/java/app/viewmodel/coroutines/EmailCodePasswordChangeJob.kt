/*
 * Asks the auth API to send a password-change code to an email address, then posts the returned
 * result into the given LiveData.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import com.quasavik.androidapp.ui.viewModels.AuthViewModel
import api.request.EmailRequest
import app.result.NetworkResult
import app.viewmodel.util.postResult

class EmailCodePasswordChangeJob(
    private val pendingLiveData: MutableLiveData<NetworkResult<Unit>>,
    private val viewModel: AuthViewModel,
    private val email: String
) {
    suspend operator fun invoke() {
        val result = viewModel.authRepository.api.sendEmailCodeForPasswordChange(
            EmailRequest(email.lowercase())
        )
        pendingLiveData.postResult(result, null)
    }
}
