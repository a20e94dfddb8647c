package app.viewmodel.coroutines

import androidx.lifecycle.z_2
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import app.viewmodel.util.launchAndUpdateUI2In
import publish.PublishResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.result.NetworkResult

class RalteNixPublishCoroutine(
    private val result: z_2<NetworkResult<PublishResponse>>,
    private val viewModel: RalteNixViewModel,
    private val responseId: Int,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * Fetches subscriptions for responseId and passes that response to result through
     * launchAndUpdateUI2In.
     */
    suspend fun run() {
        val response = viewModel.feedRepository.fetchSubscriptions(responseId)
        launchAndUpdateUI2In(result, response)
    }
}
