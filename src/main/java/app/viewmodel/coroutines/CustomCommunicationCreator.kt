/*
 * Creates a custom communication through the profile view model's communication API and posts the
 * result to a shared LiveData. It hands postResult a block that reloads the profile and the
 * communication list.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.communication.CommunicationType
import app.communication.UpdateCommunicationBody
import qt.V0
import app.result.NetworkResult
import app.viewmodel.util.postResult

class CustomCommunicationCreator(
    private val liveData: MutableLiveData<NetworkResult<*>>,
    private val viewModel: ProfileViewModel,
    private val communication: CommunicationType,
    private val title: String,
    private val description: String,
    private val categoryId: Int,
    private val priority: Int
) {
    suspend fun run() {
        liveData.postResult(
            viewModel.communicationUseCase.api.createCustomCommunication(
                UpdateCommunicationBody(
                    channels = communication.items.V0(),
                    title = title,
                    description = description,
                    categoryId = categoryId,
                    priority = priority
                )
            )
        ) {
            // The block refreshes the profile first and the communications second. refreshProfile
            // is called with null, as ProfileFieldsUpdate also does.
            viewModel.refreshProfile(null)
            viewModel.refreshCommunications()
        }
    }
}
