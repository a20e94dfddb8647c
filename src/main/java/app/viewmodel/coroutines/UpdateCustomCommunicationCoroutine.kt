package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.communication.UpdateCommunicationBody
import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.viewmodel.ViewModelLauncher

suspend fun updateCustomCommunicationCoroutine(
    viewModel: ProfileViewModel,
    resultLiveData: MutableLiveData<NetworkResult<Any?>>,
    communicationId : Int,
    customName : String,
    customValue : String,
    position : Int?,
    sortOrder : Int?
){

    // type, telegramUsername and isPublic stay null. The custom name goes in communicationText and
    // the value in communicationUrl.
    val body = UpdateCommunicationBody(
        type = null,
        telegramUsername = null,
        communicationText = customName,
        communicationUrl = customValue,
        position = position,
        sortOrder = sortOrder,
        isPublic = null
    )

    val response = viewModel.communicationRepository.api.updateCommunication(
        communicationId = communicationId,
        body = body
    )

    // Both are reloaded so the profile and the communications list show the edited entry.
    ViewModelLauncher.handleResult(
        liveData = resultLiveData,
        handler = response,
        onSuccess = {
            viewModel.reloadProfile(null)
            viewModel.reloadCommunications()
        }

    )

}
