/*
 * Sends a rejection of a video request, with an optional reason, to the connections API. The
 * suspend form hands the result to postResult. The other form returns a block for a CoroutineScope
 * that posts the raw result directly to its LiveData, without going through postResult.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import app.media.request.RejectMediaRequest
import app.viewmodel.util.postResult
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel

/**
 * reason may be null, and it goes into RejectMediaRequest exactly as given.
 */
suspend fun RejectVideoRequestCoroutine(
    mutableLiveData: MutableLiveData<NetworkResult<Any?>>,
    connectionsViewModel: ConnectionsViewModel,
    mediaId: Int,
    reason: String?
) {
    postResult(
        mutableLiveData,
        connectionsViewModel.clientHolder.api.rejectVideoRequest(
            RejectMediaRequest(
                mediaId,
                reason
            )
        )
    )
}

/** The rejection as the job the request screen (app.responses.DeclineReasonSender) launches: its result goes to [requestLiveData]. */
fun RejectVideoRequestCoroutine(
    requestLiveData: MutableLiveData<NetworkResult<Unit>>,
    connectionsViewModel: ConnectionsViewModel,
    requestId: Int,
    declineReason: String?
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    requestLiveData.postValue(connectionsViewModel.clientHolder.api.rejectVideoRequest(RejectMediaRequest(requestId, declineReason)))
}
