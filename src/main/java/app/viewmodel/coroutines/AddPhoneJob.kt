/*
 * Sends one phone number to the profile API's addPhone endpoint and passes the response to
 * ViewModelLauncher.handleResult, whose callback clears the view model's user data with
 * setUserData(null).
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.request.PhoneRequest
import app.response.AddPhoneResponse
import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.viewmodel.ViewModelLauncher

class AddPhoneJob(
    private val resultLiveData: MutableLiveData<NetworkResult<AddPhoneResponse>>,
    private val viewModel: ProfileViewModel,
    private val phoneNumber: String,
) {
    suspend fun run() {
        // Adds a leading '+' only when it is missing, so "15551234567" becomes "+15551234567"; an
        // empty number becomes "+" because firstOrNull() returns null.
        val normalizedPhone = if (phoneNumber.firstOrNull() == '+') phoneNumber else "+$phoneNumber"
        val response = viewModel.getProfileUseCase.api.addPhone(
            PhoneRequest(normalizedPhone),
        )
        ViewModelLauncher.handleResult(resultLiveData, response) {
            viewModel.setUserData(null)
        }
    }
}
