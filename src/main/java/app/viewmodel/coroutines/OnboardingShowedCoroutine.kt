/*
 * Records on the server that onboarding was shown by updating the user's fields with
 * showOnboarding set to false. It then hands the response to ViewModelLauncher.postResult together
 * with the caller's LiveData.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import app.request.UpdateUserFieldsRequest
import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.viewmodel.ViewModelLauncher

class OnboardingShowedCoroutine(
    private val resultLiveData: MutableLiveData<NetworkResult<Unit>>,
    private val viewModel: ProfileViewModel,
    continuation: kotlin.coroutines.Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.profileRepository.api.updateUserFields(
            UpdateUserFieldsRequest(
                showOnboarding = false
            )
        )
        // The response is passed on whether it is a success or a failure.
        ViewModelLauncher.postResult(resultLiveData, result)
    }
}
