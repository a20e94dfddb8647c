/*
 * Loads stats through the membership view model's membershipUseCase and hands the response to k on
 * the pending LiveData; it is implemented as a suspend (CoroutineScope) -> Unit.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.k
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import app.result.NetworkResult
import app.membership.MembershipUser as SubscribedUserInfo
import kotlinx.coroutines.CoroutineScope

class SubscribedUsersLoader(
    private val pendingLiveData: MutableLiveData<NetworkResult<List<SubscribedUserInfo>>>,
    private val viewModel: MembershipViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Suspends until loadStats returns; if it throws, the LiveData is not updated.
        val response = viewModel.membershipUseCase.loadStats()
        pendingLiveData.k(response)
    }
}
