/*
 * Sends a phone number, code hash and code to the profile API's phone check, then hands the result
 * to postResult for the LiveData, with a doIfSuccessful block that clears the view model's error.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import app.request.PhoneCodeRequest
import app.viewmodel.util.postResult
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

suspend fun ConfirmPhoneCoroutine(
    mutableLiveData: MutableLiveData<NetworkResult<Any?>>,
    profileViewModel: ProfileViewModel,
    phone: String,
    codeHash: String,
    code: String
) {
    // An input of 15551234567 is sent as +15551234567, and +15551234567 is sent unchanged.
    postResult(
        mutableLiveData,
        profileViewModel.itemsUseCase.api.verifyPhone(
            PhoneCodeRequest(
                // The phone number is always sent with a leading '+'
                phone.takeIf { it.startsWith("+") } ?: "+$phone",
                codeHash,
                code
            )
        ),
        doIfSuccessful = { profileViewModel.setError(null) }
    )
}
