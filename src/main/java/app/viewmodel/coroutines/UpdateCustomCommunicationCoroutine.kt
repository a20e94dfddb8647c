/*
 * Updates one custom communication entry through the profile view model's communication API. On
 * success it reloads both the profile and the communications list.
 */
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

    // The custom name goes in the title and the value in the description.
    val body = UpdateCommunicationBody(
        responseType = null,
        order = null,
        title = customName,
        description = customValue,
        mediaId = position,
        daysToComplete = sortOrder,
        price = null
    )

    // Besides title and description, the body carries position in mediaId and sortOrder in
    // daysToComplete; responseType, order and price are sent as null.
    val response = viewModel.communicationRepository.api.updateCommunication(
        communicationId = communicationId,
        body = body
    )

    // The profile is reloaded with null before the communications are reloaded.
    ViewModelLauncher.handleResult(
        liveData = resultLiveData,
        handler = response,
        onSuccess = {
            viewModel.reloadProfile(null)
            viewModel.reloadCommunications()
        }

    )

}
