/*
 * Saves an ordering of custom services. Each item's id is paired with an order value and sent to
 * the custom services API. On success the view model's error is cleared and the user's
 * communications are loaded again.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import app.communication.CommunicationResponseV3
import app.model.customservices.UpdateCustomServicesOrdersRequestBody
import app.model.customservices.UpdateCustomServicesOrdersRequestBodyItem
import app.viewmodel.util.postResult
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

suspend fun UpdateServicesOrderCoroutine(
    mutableLiveData: MutableLiveData<NetworkResult<Any?>>,
    profileViewModel: ProfileViewModel,
    list: List<CommunicationResponseV3>
) {
    // For three items A, B, C the body holds (A, 3), (B, 2), (C, 1), and an empty list sends an
    // empty body.
    postResult(
        mutableLiveData,
        profileViewModel.customServicesUseCase.api.updateCustomServicesOrders(
            UpdateCustomServicesOrdersRequestBody(
                // The first item gets the highest order value
                ArrayList(list.mapIndexed { index, it ->
                    UpdateCustomServicesOrdersRequestBodyItem(
                        it.id,
                        list.size - index
                    )
                })
            )
        ),
        doIfSuccessful = {
            profileViewModel.setError(null)
            profileViewModel.loadMyUserCommunications()
        }
    )
}
