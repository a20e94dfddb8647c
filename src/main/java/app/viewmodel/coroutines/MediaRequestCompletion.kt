/*
 * Completes a media request through the connections view model's media request API and posts the
 * MediaResponse result.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import app.media.request.CompleteMediaRequest
import app.model.media.MediaResponse
import app.result.NetworkResult
import app.viewmodel.util.postResult

class MediaRequestCompletion(
    private val liveData: MutableLiveData<NetworkResult<MediaResponse>>,
    private val viewModel: ConnectionsViewModel,
    private val requestId: Int,
    private val optionalId: Int?,
    private val text: String?
) {
    /**
     * requestId goes out as id, optionalId as mediaId and text as comment, with nulls passed as
     * they are. No follow-up block is given, so nothing is refreshed afterwards.
     */
    suspend fun run() {
        liveData.postResult(
            viewModel.mediaRequestUseCase.api.completeMediaRequest(
                CompleteMediaRequest(
                    id = requestId,
                    mediaId = optionalId,
                    comment = text
                )
            )
        )
    }
}
