/*
 * When invoked, makes one getActiveSocialNetworks call through the profile repository's api and
 * posts the paged answer into the caller's liveData.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import app.social.ActiveSocialNetwork
import app.viewmodel.util.postResult
import com.quasavik.androidapp.api.model.pagination.PaginationItemsResponse
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Loads the networks an account can be linked to (the social accounts screen's rows) into [liveData]. */
class LoadActiveSocialNetworksJob(
    private val liveData: MutableLiveData<NetworkResult<PaginationItemsResponse<ActiveSocialNetwork>>>,
    private val viewModel: ProfileViewModel,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * One request per invoke: running the job twice sends two requests and posts two results into
     * the same liveData.
     */
    override suspend fun invoke(scope: CoroutineScope) = postResult(liveData, viewModel.profileRepository.api.getActiveSocialNetworks())
}
