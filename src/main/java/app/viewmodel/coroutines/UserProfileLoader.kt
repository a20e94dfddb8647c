package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import app.user.UserResponse
import app.viewmodel.util.postResult
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

/** Loads one user's profile by id, or the signed-in user's without one, and posts it. */
class UserProfileLoader(
    private val liveData: MutableLiveData<NetworkResult<UserResponse>>,
    private val viewModel: ProfileViewModel,
    private val userId: Int? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        postResult(liveData, viewModel.itemsUseCase.getUser(userId))
    }
}
