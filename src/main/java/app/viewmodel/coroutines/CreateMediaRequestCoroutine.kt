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
    // The type goes out under the first of its API names. Services are reduced to their ids, and
    // a null payTagResponse or communicationResponse sends a null payTagId or customOfferId.
    val result = viewModel.clientHolder.api.createMediaRequest(
        CreateMediaRequest(
            userId = communicationId,
            userPrice = selectedUserId,
            responseType = uploadedFile.names[0],
            message = text,
            isPrivate = isPrivate,
            references = selectedServices.map { it.id },
            payTagId = payTagResponse?.id,
            customOfferId = communicationResponse?.id
        )
    )
    ViewModelLauncher.handleResult(resultLiveData, result)
}
