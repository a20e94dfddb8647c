/*
 * Fetches custom services for the given limit from the profile view model's customOffersRepository
 * and posts the outcome into the LiveData it was given. The secondary constructor discards its
 * continuation argument and delegates to the primary one.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.communication.CommunicationResponseV3
import app.result.NetworkResult
import app.viewmodel.util.postResult

class CustomOffersLoader(
    private val pendingLiveData: MutableLiveData<NetworkResult<List<CommunicationResponseV3>>>,
    private val viewModel: ProfileViewModel,
    private val limit: Int
) {
    /** The form MainScreenContent calls it in: a compiled suspend lambda's trailing continuation, always null. */
    constructor(pendingLiveData: MutableLiveData<NetworkResult<List<CommunicationResponseV3>>>, viewModel: ProfileViewModel, limit: Int, continuation: kotlin.coroutines.Continuation<*>?) : this(pendingLiveData, viewModel, limit)
    suspend operator fun invoke() {
        val result = viewModel.customOffersRepository.getUserCustomServices(limit)
        // The result reaches observers only through pendingLiveData; invoke itself returns nothing
        // to the caller.
        pendingLiveData.postResult(result, null)
    }

}
