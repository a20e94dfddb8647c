package app.viewmodel.coroutines

import androidx.lifecycle.z_2
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.result.NetworkResult
import app.share.SocialNetworkType
import app.viewmodel.util.postResult

class UnbindSocialNetworkJob(
    private val liveData: z_2<NetworkResult<*>>,
    private val viewModel: ProfileViewModel,
    private val network: SocialNetworkType
) {
    /**
     * Only the network's key is sent, and postResult also receives a callback that calls
     * refreshProfile(null).
     */
    suspend fun invoke() = liveData.postResult(viewModel.socialNetworksRepository.api.unbindSocialNetwork(network.key), {
        viewModel.refreshProfile(null) })
}
