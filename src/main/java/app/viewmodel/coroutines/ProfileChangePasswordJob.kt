/*
 * Coroutine job that asks viewModel.profileRepository.api to change the password from
 * currentPassword to newPassword. It passes the response to postResult on liveData. It can be
 * launched as a suspend (CoroutineScope) -> Unit or called directly through the no-argument
 * invoke, and both paths send the same request.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.result.NetworkResult
import password.ChangePasswordRequest
import app.viewmodel.util.postResult
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ProfileChangePasswordJob(
    private val liveData: MutableLiveData<NetworkResult<*>>,
    private val viewModel: ProfileViewModel,
    private val currentPassword: String,
    private val newPassword: String
) : suspend (CoroutineScope) -> Unit {
    /** The form the change-password screen calls it in: a compiled suspend lambda's trailing continuation, always null. */
    constructor(liveData: MutableLiveData<NetworkResult<*>>, viewModel: ProfileViewModel, currentPassword: String, newPassword: String, continuation: Continuation<*>?) :
        this(liveData, viewModel, currentPassword, newPassword)

    /**
     * The scope is not used; this override delegates so that both entry points share one body.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        invoke()
    }

    /**
     * A new ChangePasswordRequest is built on each call, so calling invoke twice sends the request
     * twice.
     */
    suspend fun invoke() = liveData.postResult(
        viewModel.profileRepository.api.changePassword(ChangePasswordRequest(currentPassword, newPassword))
    )
}
