/*
 * Saves the user's country filter through the profile repository and posts the result, with
 * SaveCountriesCallback attached for the success case.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.request.ChangeCountryRequest
import app.model.response.MessageResponse
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class SaveCountriesCoroutine(
    private val liveData: MutableLiveData<NetworkResult<MessageResponse?>>,
    private val viewModel: ProfileViewModel,
    private val countryFilter: Int,
) {
    /**
     * Runs with the success result only; the response body is ignored and the signed-in user's
     * profile is reloaded.
     */
    class SaveCountriesCallback(private val viewModel: ProfileViewModel) : (NetworkResult.Success<MessageResponse?>) -> Unit {
        override fun invoke(response: NetworkResult.Success<MessageResponse?>) {
            viewModel.clearCountries(null)
        }
    }

    suspend fun saveUserCountries() {
        // countryFilter is sent as a single Int in ChangeCountryRequest; the live data type allows
        // a null MessageResponse.
        val response = viewModel.profileRepository.api.updateCountries(ChangeCountryRequest(countryFilter))
        // By its type, the callback can receive only a NetworkResult.Success, so a failure reaches
        // only the observers of liveData.
        ViewModelLauncher.postResult(liveData, response, SaveCountriesCallback(viewModel))
    }

}
