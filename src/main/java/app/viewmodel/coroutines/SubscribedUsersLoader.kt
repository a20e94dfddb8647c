package app.viewmodel.coroutines

import androidx.lifecycle.z_2
import androidx.lifecycle.k
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import app.result.NetworkResult
import subscription.SubscribedUserInfo

class SubscribedUsersLoader(
    private val pendingLiveData: z_2<NetworkResult<List<SubscribedUserInfo>>>,
    private val viewModel: MembershipViewModel
) {
    /**
     * Takes no page argument and loads the stats in one call.
     */
    suspend operator fun invoke() {
        val response = viewModel.membershipUseCase.loadStats()
        // The result is passed on unchanged.
        pendingLiveData.k(response)
    }
}
