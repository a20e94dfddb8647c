package app.connections

import androidx.lifecycle.MutableLiveData
import app.coroutines.launchJob
import app.extensions.handle
import app.model.media.MediaResponse
import app.result.NetworkResult
import app.viewmodel.coroutines.createMediaRequestCoroutine
import attachment.AttachmentResponse
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel

/**
 * Captures the current form values, then starts the create request and wires up its result
 * handlers.
 */
class SendRequestAction(private val viewModel: OfferFragment) : Function0<Unit> {
    override fun invoke() {
        val connectionsViewModel: ConnectionsViewModel = viewModel.connectionsViewModel
        val userId: Int = viewModel.user.userInfo.id
        val message: String = viewModel.requestText.value
        val selectedItem: Int? = viewModel.selectedPrice.value
        val connectionSwitcher: Boolean = viewModel.connectionSwitcher.value
        val type = viewModel.requestType
        // Sends only attachments whose upload succeeded. Loading or failed ones are dropped
        // without notice.
        val attachments = viewModel.attachments.items
            .filter { it.value is NetworkResult.Success<*> }
            .map { (it.value as NetworkResult.Success<AttachmentResponse>?)?.data }
            .filterNotNull()
        val value = viewModel.selectedPayTag.value
        val message1 = viewModel.selectedOffer.value

        // Starts as Loading, so handle sees a pending state until the coroutine writes a result.
        val mediaRequest = MutableLiveData<NetworkResult<MediaResponse>>(
            NetworkResult.Loading(null)
        )
        connectionsViewModel.launchJob {
            createMediaRequestCoroutine(
                resultLiveData = mediaRequest,
                viewModel = connectionsViewModel,
                communicationId = userId,
                text = message,
                selectedUserId = selectedItem,
                isPrivate = connectionSwitcher,
                uploadedFile = type,
                selectedServices = attachments,
                payTagResponse = value,
                communicationResponse = message1,
            )
        }
        // Failure goes to ValidationErrorHandler and success to MediaResponseHandler. Both reset
        // isSending.
        viewModel.handle(
            mediaRequest,
            onFailure = ValidationErrorHandler(viewModel),
            onSuccess = MediaResponseHandler(viewModel)
        )
    }
}
