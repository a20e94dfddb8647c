package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.banners.BannersResponse
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import base.newLiveData
import base.safeLaunch
import com.quasavik.androidapp.ui.viewModels.MembershipViewModel

/** The memberships the signed-in user bought (GET memberships/purchases), loaded into a new live data on each call. */
fun MembershipViewModel.loadPurchasedMemberships(): MutableLiveData<NetworkResult<List<BannersResponse>?>> {
    val data = newLiveData<List<BannersResponse>?>()
    safeLaunch { ViewModelLauncher.handleResult(data, membershipUseCase.loadWall()) }
    return data
}
