/*
 * Logs the user out: it sends a DeviceTokenBody update through the device repository, then calls
 * onLoggedOut, calling the server logout first only when logoutAll is true, and passes a result to
 * resultLiveData.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.k
import app.device.DeviceTokenBody
import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import com.quasavik.androidapp.ui.viewModels.authRepository
import com.quasavik.androidapp.ui.viewModels.deviceRepository
import com.quasavik.androidapp.ui.viewModels.onLoggedOut
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class LogoutCoroutine(
    private val viewModel: ProfileViewModel,
    private val logoutAll: Boolean,
    private val resultLiveData: MutableLiveData<NetworkResult<*>>,
) : suspend (CoroutineScope) -> Unit {
    /** The form the flows call it in: a compiled suspend lambda's trailing continuation, always null. */
    constructor(viewModel: ProfileViewModel, logoutAll: Boolean, resultLiveData: MutableLiveData<NetworkResult<*>>, continuation: Continuation<*>?) :
        this(viewModel, logoutAll, resultLiveData)

    /**
     * The steps run in order, so an exception from updateDeviceToken stops everything after it,
     * including onLoggedOut.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.deviceRepository.api.updateDeviceToken(DeviceTokenBody(""))
        // Without logoutAll no server logout is made and EmptySuccess is reported.
        if (!logoutAll) {
            viewModel.onLoggedOut()
            resultLiveData.k(NetworkResult.Success.EmptySuccess)
        } else {
            // The server logout finishes before onLoggedOut runs, and its result goes to
            // resultLiveData as is, with no check for success.
            val r = viewModel.authRepository.api.logout()
            viewModel.onLoggedOut()
            resultLiveData.k(r)
        }
    }
}
