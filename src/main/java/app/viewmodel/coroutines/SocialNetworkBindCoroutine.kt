/*
 * Binds a social network account by sending the network name and its token, then posts the outcome
 * to the caller's LiveData.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.CoroutineScope
import app.result.NetworkResult
import app.share.SocialNetwork
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.viewmodel.ViewModelLauncher

class SocialNetworkBindCoroutine(
    private val resultLiveData: MutableLiveData<NetworkResult<SocialNetwork>>,
    private val viewModel: ProfileViewModel,
    private val network: String,
    private val token: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val result = viewModel.profileRepository.api.bindSocialNetwork(network, token)
        // The onSuccess lambda asks the view model to refresh the current user's profile, passing
        // null.
        ViewModelLauncher.postResult(resultLiveData, result, onSuccess = { viewModel.refreshMyUserProfile(null) })
    }
}
