package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import kotlinx.coroutines.CoroutineScope

/** sendViewedRequestCoroutine as the job MediaResponseFragment launches (marks the request viewed). */
class SendViewedRequestCoroutine(
    private val viewModel: ConnectionsViewModel,
    private val currentVideoId: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = sendViewedRequestCoroutine(viewModel, currentVideoId)
}
