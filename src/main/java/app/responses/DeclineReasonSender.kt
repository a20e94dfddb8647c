/*
 * Sends the rejection of a media request with the reason the user chose. It logs an analytics
 * event, starts the reject coroutine on the connections view model and hands the shared LiveData
 * to the fragment's request handler, whose error and success callbacks are built around the
 * selected request.
 */
package app.responses

import analytics.AnalyticsEvent.ClickEvent.ChannelEvent
import app.media2.MediaResponseItem
import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import app.feed2.trackAnalytics
import app.feed2.handleRequest
import base.launch
import app.viewmodel.coroutines.RejectVideoRequestCoroutine
import androidx.lifecycle.MutableLiveData
import androidx.activity.p_2

class DeclineReasonSender(
    private val selectedRequest: MediaResponseItem,
    private val fragment: MediaResponseFragment
) : (String) -> Unit {

    override fun invoke(declineReason: String) {
        fragment.trackAnalytics(
            ChannelEvent.RejectRequest(
                id = selectedRequest.creator.id,
                requestId = selectedRequest.request?.id,
                source = null // no request source is declared in the sources
            )
        )
        // send reject request response
        p_2.j0("sendRejectRequest declineReason:$declineReason")
        val connectionsViewModel: ConnectionsViewModel = fragment.connectionsViewModel
        // The rejected id is taken from the fragment, not from selectedRequest, which feeds only
        // analytics and the result handlers.
        val requestId = fragment.requestId
        // Starts as Loading, so the observer set up by handleRequest sees a pending state before
        // the coroutine posts its result. The same instance goes to both the coroutine and
        // handleRequest.
        val liveData = MutableLiveData<NetworkResult<Unit>>(NetworkResult.Loading(null))
        connectionsViewModel.launch(
            RejectVideoRequestCoroutine(
                requestLiveData = liveData,
                connectionsViewModel = connectionsViewModel,
                requestId = requestId,
                declineReason = declineReason
            )
        )
        fragment.handleRequest(
            liveData = liveData,
            error = RejectRequestErrorHandler(selectedRequest, fragment),
            success = RejectRequestSuccessHandler(selectedRequest, fragment)
        )
    }
}
