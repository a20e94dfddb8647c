/*
 * Checks an invite code through the banner API client held by the invite view model, and hands the
 * response to ViewModelLauncher.handleResult for the given LiveData.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.InviteViewModel
import app.viewmodel.ViewModelLauncher

suspend fun checkInviteCodeCoroutine(
    resultLiveData: MutableLiveData<NetworkResult<Any?>>,
    viewModel: InviteViewModel,
    inviteCode: String
){
    val response = viewModel.bannerApi.api.checkInviteCode(inviteCode)

    ViewModelLauncher.handleResult(
        liveData = resultLiveData,
        handler = response
    )
}
