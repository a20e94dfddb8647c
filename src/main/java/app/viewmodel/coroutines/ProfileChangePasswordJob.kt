package app.viewmodel.coroutines

import androidx.lifecycle.z_2
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.result.NetworkResult
import password.ChangePasswordRequest
import app.viewmodel.util.postResult

class ProfileChangePasswordJob(
    private val liveData: z_2<NetworkResult<*>>,
    private val viewModel: ProfileViewModel,
    private val currentPassword: String,
    private val newPassword: String
) {
    /**
     * Both passwords go out in a single request, and the API result is handed to postResult
     * whether it succeeded or failed.
     */
    suspend fun invoke() = liveData.postResult(
        viewModel.profileRepository.api.changePassword(ChangePasswordRequest(currentPassword, newPassword))
    )
}
