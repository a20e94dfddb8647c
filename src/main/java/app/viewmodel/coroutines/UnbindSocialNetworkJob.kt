/*
 * Coroutine job that unbinds one social network, identified by network.key, through
 * viewModel.profileRepository.api. It passes the response to postResult on liveData, along with a
 * lambda that calls viewModel.refreshMyUserProfile(null).
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.result.NetworkResult
import app.share.SocialNetworkType
import app.viewmodel.util.postResult

class UnbindSocialNetworkJob(
    private val liveData: MutableLiveData<NetworkResult<*>>,
    private val viewModel: ProfileViewModel,
    private val network: SocialNetworkType
) : suspend (CoroutineScope) -> Unit {
    /**
     * The trailing continuation parameter is ignored; only the other three arguments are kept.
     */
    constructor(liveData: MutableLiveData<NetworkResult<*>>, viewModel: ProfileViewModel, network: SocialNetworkType, continuation: kotlin.coroutines.Continuation<*>?) :
        this(liveData, viewModel, network)

    override suspend fun invoke(scope: CoroutineScope) = liveData.postResult(viewModel.profileRepository.api.unbindSocialNetwork(network.key), {
        viewModel.refreshMyUserProfile(null) })
}
