package app.viewmodel.coroutines

import androidx.lifecycle.z_2
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.result.NetworkResult
import app.viewmodel.util.postResult

class ChangeUserBanStateJob(
    private val liveData: z_2<NetworkResult<*>>,
    private val viewModel: ProfileViewModel,
    private val userId: Int,
    private val banState: Boolean
) {
    /**
     * A true banState calls banUser and false calls unbanUser; only one request is made.
     */
    suspend fun invoke() = liveData.postResult(
        if (banState) viewModel.usersRepository.api.banUser(userId) else viewModel.usersRepository.api.unbanUser(userId)
    )
}
