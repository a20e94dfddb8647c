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
