package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import app.request.PhoneRequest
import app.response.AddPhoneResponse
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import app.viewmodel.util.postResult
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

/** Asks the server to text a code to [phone]; its answer holds the id the confirmation sends back. */
fun ProfileViewModel.addPhone(phone: String): MutableLiveData<NetworkResult<AddPhoneResponse>> {
    val result = MutableLiveData<NetworkResult<AddPhoneResponse>>(NetworkResult.Loading(null))
    ViewModelLauncher.launch(this) { postResult(result, itemsUseCase.api.addPhone(PhoneRequest(phone))) }
    return result
}

/** ConfirmPhoneCoroutine in the form PinEntryHandler launches it: a compiled suspend lambda's trailing continuation, always null. */
@Suppress("UNUSED_PARAMETER")
fun ConfirmPhoneCoroutine(
    mutableLiveData: MutableLiveData<NetworkResult<Any?>>,
    profileViewModel: ProfileViewModel,
    phone: String,
    codeHash: String,
    code: String,
    continuation: kotlin.coroutines.Continuation<*>?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { ConfirmPhoneCoroutine(mutableLiveData, profileViewModel, phone, codeHash, code) }
