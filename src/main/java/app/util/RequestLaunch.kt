/** The code screen's resend: a request job started in its view model's scope, and the result a resent phone code posts to, first Loading. */
package app.util

import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import app.response.AddPhoneResponse
import app.result.NetworkResult
import app.viewmodel.ViewModelLauncher
import kotlinx.coroutines.CoroutineScope

fun launchRequest(viewModel: ViewModel, job: suspend CoroutineScope.() -> Unit) = ViewModelLauncher.launch(viewModel, job)

fun loadingLiveData(): MutableLiveData<NetworkResult<AddPhoneResponse>> = MutableLiveData(NetworkResult.Loading(null))
