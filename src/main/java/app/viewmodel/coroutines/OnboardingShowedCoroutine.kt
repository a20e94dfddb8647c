package app.viewmodel.coroutines

import androidx.lifecycle.z_2
import app.request.UpdateUserFieldsRequest
import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.viewmodel.ViewModelLauncher

class OnboardingShowedCoroutine(
    private val resultLiveData: z_2<NetworkResult<Unit>>,
    private val viewModel: ProfileViewModel
) {
    /**
     * Clears showOnboarding on the server; only that field is set in the request. The result is
     * posted either way.
     */
    suspend fun run() {
        val result = viewModel.settingsRepository.api.updateUserFields(
            UpdateUserFieldsRequest(
                showOnboarding = false
            )
        )
        ViewModelLauncher.postResult(resultLiveData, result)
    }
}
