package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import app.user.UserResponse
import app.viewmodel.util.postResult
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads the signed-in user's profile and posts it. */
class LoadMyUserProfileJob(
    private val liveData: MutableLiveData<NetworkResult<UserResponse>>,
    private val viewModel: ProfileViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        postResult(liveData, viewModel.itemsUseCase.getUser())
    }
}
