/*
 * Reports a video as viewed. The response is discarded, and no LiveData or state is updated.
 */
package app.viewmodel.coroutines

import app.media.request.IdMediaRequest
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel

suspend fun sendViewedRequestCoroutine(viewModel: ConnectionsViewModel, currentVideoId: Int) {
    viewModel.clientHolder.api.sendViewedRequest(
        IdMediaRequest(
            currentVideoId
        )
    )
}
