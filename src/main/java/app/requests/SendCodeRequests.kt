/** The code screen's resend jobs in the launch form SendCodeAction starts them: a compiled suspend lambda's trailing continuation, always null. */
package app.requests

import androidx.lifecycle.MutableLiveData
import app.result.NetworkResult
import app.response.AddPhoneResponse
import app.viewmodel.coroutines.AddPhoneJob
import app.viewmodel.coroutines.EmailCodePasswordChangeJob
import com.quasavik.androidapp.ui.viewModels.AuthViewModel
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Emails [email] a new code for setting a new password. */
@Suppress("UNUSED_PARAMETER")
fun SendAuthCodeRequest(result: MutableLiveData<NetworkResult<Unit>>, viewModel: AuthViewModel, email: String, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { EmailCodePasswordChangeJob(result, viewModel, email)() }

/** Adds [phone] again, so the server texts a new code; the answer holds the new request id. */
@Suppress("UNUSED_PARAMETER")
fun SendProfileCodeRequest(result: MutableLiveData<NetworkResult<AddPhoneResponse>>, viewModel: ProfileViewModel, phone: String, continuation: Continuation<*>?): suspend CoroutineScope.() -> Unit =
    { AddPhoneJob(result, viewModel, phone).run() }
