/*
 * When run, deletes communicationId through the use case's api and posts the answer into liveData.
 * loadMyUserCommunications sits only in doIfSuccessful.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import app.viewmodel.util.postResult
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import kotlinx.coroutines.CoroutineScope

/** Deletes one of the creator's custom offers; on success the offers are loaded again. */
class DeleteCustomCommunicationJob(
    private val liveData: MutableLiveData<NetworkResult<Any?>>,
    private val viewModel: ProfileViewModel,
    private val communicationId: Int,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A failed delete posts its result and leaves the loaded offers as they were.
     */
    override suspend fun invoke(scope: CoroutineScope) = postResult(
        liveData,
        viewModel.customServicesUseCase.api.deleteCustomCommunication(communicationId),
        doIfSuccessful = { viewModel.loadMyUserCommunications() }
    )
}
