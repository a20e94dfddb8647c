/*
 * Posts a text and image message to an order discussion and publishes the outcome to the given
 * LiveData.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.communication.OrderDiscussMessageRequest
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel

suspend fun sendOrderDiscussMessageCoroutine(
    communicationId: Int,
    commentText: String,
    commentImages: List<Int>,
    resultLiveData: MutableLiveData<NetworkResult<*>>,
    viewModel: ConnectionsViewModel
) {
    // Blank text, such as "" or "  ", is sent as null, so an images-only message carries no text.
    val messageText = if (commentText.isBlank()) null else commentText
    val messageRequest = OrderDiscussMessageRequest(
        communicationId = communicationId,
        text = messageText,
        images = commentImages
    )
    // The path id is read back from the built request's orderId rather than passed in directly.
    val result = viewModel.suspendApiClient.api.sendMessageToOrderDiscuss(
        messageRequest.orderId,
        messageRequest
    )

    ViewModelLauncher.handleResult(resultLiveData, result)
}
