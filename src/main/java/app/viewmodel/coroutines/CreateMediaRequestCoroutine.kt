package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.media.request.CreateMediaRequest
import app.model.media.MediaResponse
import app.communication.CommunicationResponseV3
import app.communication.CommunicationType
import app.paytag2.PayTagResponse
import app.result.NetworkResult
import attachment.AttachmentResponse
import app.viewmodel.ViewModelLauncher
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel

suspend fun createMediaRequestCoroutine(
    resultLiveData: MutableLiveData<NetworkResult<MediaResponse>>,
    viewModel: ConnectionsViewModel,
    communicationId: Int,
    text: String,
    selectedUserId: Int?,
    isPrivate: Boolean,
    uploadedFile: CommunicationType,
    selectedServices: List<AttachmentResponse>,
    payTagResponse: PayTagResponse?,
    communicationResponse: CommunicationResponseV3?
) {
    // uploadedFile.ids must hold at least one id. Only the first becomes mediaServerId, and an
    // empty list throws IndexOutOfBoundsException before any request is sent. Services are reduced
    // to their ids, and a null payTagResponse or communicationResponse sends a null payTagPrice or
    // gift.
    val result = viewModel.clientHolder.api.createMediaRequest(
        CreateMediaRequest(
            communicationId = communicationId,
            text = text,
            selectedUserId = selectedUserId,
            mediaServerId = uploadedFile.ids[0],
            isPrivate = isPrivate,
            services = selectedServices.map { it.getId() },
            payTagPrice = payTagResponse?.getId(),
            gift = communicationResponse?.getId()
        )
    )
    ViewModelLauncher.handleResult(resultLiveData, result)
}
