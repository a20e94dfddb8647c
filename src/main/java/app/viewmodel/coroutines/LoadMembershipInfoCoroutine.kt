/*
 * Loads one membership item by its server id through the use case and publishes the outcome to the
 * given LiveData through handleResult.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.banners.BannersResponse
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel

suspend fun loadMembershipInfoCoroutine(
    resultLiveData: MutableLiveData<NetworkResult<BannersResponse?>>,
    viewModel: MembershipViewModel,
    serverId: Int
) {
    val result = viewModel.membershipUseCase.loadItemAt(serverId)
    ViewModelLauncher.handleResult(resultLiveData, result)
}
