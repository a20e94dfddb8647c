/*
 * Loads the membership users for a given page number through membershipUseCase, then hands the
 * response to k on the LiveData it was given.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.k
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel
import membership.MembershipListUserInfo
import app.result.NetworkResult

class MembershipsLoader(
    private val pendingLiveData: MutableLiveData<NetworkResult<List<MembershipListUserInfo>>>,
    private val viewModel: MembershipViewModel,
    private val page: Int
) {
    /**
     * Nothing is returned; callers see the outcome only through pendingLiveData.
     */
    suspend operator fun invoke() {
        val response = viewModel.membershipUseCase.loadUsers(page)
        pendingLiveData.k(response)
    }
}
