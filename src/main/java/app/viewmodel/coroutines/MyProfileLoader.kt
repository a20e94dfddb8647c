/*
 * Provides the current user's profile to a LiveData. If the view model's myUserLiveData already
 * holds a Success, that value is reused; otherwise the profile is loaded through
 * itemsUseCase.getUser() and handleResult. Each branch first passes a label string to p_2.j0.
 */
package app.viewmodel.coroutines

import androidx.activity.p_2
import kotlinx.coroutines.CoroutineScope
import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import app.user.UserResponse
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.viewmodel.ViewModelLauncher

class MyProfileLoader(
    private val resultLiveData: MutableLiveData<NetworkResult<UserResponse>>,
    private val viewModel: ProfileViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val existing = viewModel.myUserLiveData.value
        // Any value other than a Success, including null, falls through to a fresh load.
        if (existing is NetworkResult.Success<*>) {
            p_2.j0("getMyProfileSuccessDataOrLoad myUserDataLiveData.value?.isSuccess() == true")
            // The cached Success is copied as-is, so this branch makes no request.
            resultLiveData.value = viewModel.myUserLiveData.value as NetworkResult.Success<UserResponse>?
            return
        }
        p_2.j0("getMyProfileSuccessDataOrLoad profileUseCase.getUser()")
        ViewModelLauncher.handleResult(resultLiveData, viewModel.itemsUseCase.getUser())
    }
}
