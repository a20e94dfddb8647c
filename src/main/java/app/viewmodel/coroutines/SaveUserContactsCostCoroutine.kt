/*
 * Suspend callable that saves the user's contacts through the profile view model's itemsUseCase,
 * then hands the result to ViewModelLauncher together with a callback that refreshes the user
 * profile with a null argument.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.communication.CommunicationTypeAndData
import app.request.UserCommunicationRequest
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

class SaveUserContactsCostCoroutine(
    private val resultLiveData: MutableLiveData<NetworkResult<Any?>>,
    private val viewModel: ProfileViewModel,
    private val contacts: List<CommunicationTypeAndData>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only each entry's data goes into the request, in list order; its other fields are left
        // out.
        val request = UserCommunicationRequest(contacts.map { it.data })
        val result = viewModel.itemsUseCase.api.saveUserContactsCost(request)
        ViewModelLauncher.launch(resultLiveData, result, { viewModel.refreshMyUserProfile(null) })
    }
}
