package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import app.media.request.IdMediaRequest
import app.viewmodel.util.postResult
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel

suspend fun CancelVideoRequestCoroutine(
    mutableLiveData: MutableLiveData<NetworkResult<Any?>>,
    connectionsViewModel: ConnectionsViewModel,
    mediaId: Int
) {
    // Only mediaId is sent, wrapped in IdMediaRequest; the result goes to mutableLiveData with no
    // follow-up on success.
    postResult(
        mutableLiveData,
        connectionsViewModel.clientHolder.api.cancelVideoRequest(
            IdMediaRequest(mediaId)
        )
    )
}

/**
 * The cancel as the job the request screen (MediaResponseFragment) launches: cancels [requestId], then posts the
 * request as it now stands, or the cancel's failure.
 */
fun CancelVideoRequestCoroutine(
    requestId: Int,
    liveData: MutableLiveData<NetworkResult<app.media2.MediaResponseItem>>,
    connectionsViewModel: ConnectionsViewModel
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = {
    val api = connectionsViewModel.clientHolder.api
    val cancelled = api.cancelVideoRequest(IdMediaRequest(requestId))
    liveData.postValue(if (cancelled is NetworkResult.Failure<*>) cancelled else api.getRequestById(requestId))
}
