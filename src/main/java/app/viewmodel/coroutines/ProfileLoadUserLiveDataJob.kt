/*
 * Suspend function object that fetches a user by id and custom token through the view model's
 * items use case and passes the result, with the given LiveData, to postResult.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.viewmodel.util.postResult
import app.result.NetworkResult
import app.user.UserResponse
import kotlinx.coroutines.CoroutineScope

internal class ProfileLoadUserLiveDataJob(
    private val liveData: MutableLiveData<NetworkResult<UserResponse>>,
    private val viewModel: ProfileViewModel,
    private val userId: Int?,
    private val token: String?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // userId and token are forwarded as they are, even when null.
        postResult(
            liveData = liveData,
            result = viewModel.itemsUseCase.api.fetchUser(userId = userId, customToken = token),
        )
    }
}
