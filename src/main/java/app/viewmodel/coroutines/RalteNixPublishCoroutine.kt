/*
 * Suspend function object that fetches subscriptions for responseId from the feed repository and
 * passes the response and result LiveData to launchAndUpdateUI2In.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import com.quasavik.androidapp.ui.viewModels.RalteNixViewModel
import app.viewmodel.util.launchAndUpdateUI2In
import publish.PublishResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import app.result.NetworkResult

class RalteNixPublishCoroutine(
    private val result: MutableLiveData<NetworkResult<PublishResponse>>,
    private val viewModel: RalteNixViewModel,
    private val responseId: Int,
    continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * invoke just delegates to the public run, which can also be called without a scope.
     */
    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
        val response = viewModel.feedRepository.fetchSubscriptions(responseId)
        launchAndUpdateUI2In(result, response)
    }
}
