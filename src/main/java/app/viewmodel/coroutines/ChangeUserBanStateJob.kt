/*
 * Coroutine job that bans or unbans one user through viewModel.subscriptionRepository.api and
 * passes the response to postResult on the shared liveData.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.result.NetworkResult
import app.viewmodel.util.postResult
import kotlinx.coroutines.CoroutineScope

class ChangeUserBanStateJob(
    private val liveData: MutableLiveData<NetworkResult<*>>,
    private val viewModel: ProfileViewModel,
    private val userId: Int,
    private val banState: Boolean
) : suspend (CoroutineScope) -> Unit {
    /**
     * The request depends only on banState: true calls banUser(userId) and false calls
     * unbanUser(userId), so banState false with userId 5 calls unbanUser(5).
     */
    override suspend fun invoke(scope: CoroutineScope) = liveData.postResult(
        if (banState) viewModel.subscriptionRepository.api.banUser(userId) else viewModel.subscriptionRepository.api.unbanUser(userId)
    )
}
