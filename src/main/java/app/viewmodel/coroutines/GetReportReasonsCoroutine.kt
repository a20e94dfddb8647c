/*
 * Loads the report reasons through the profile view model's items API and hands the response to
 * ViewModelLauncher.handleResult for the given LiveData. The getReportReasons extension creates a
 * fresh holder, launches the load on the view model and returns that holder, so each call makes a
 * new request and a new LiveData.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.response.ReportReasonResponse
import app.result.NetworkResult
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.viewmodel.ViewModelLauncher

suspend fun getReportReasonsCoroutine(
    viewModel: ProfileViewModel,
    resultLiveData: MutableLiveData<NetworkResult<List<ReportReasonResponse>>>
){

    val response = viewModel.itemsUseCase.api.getReportReasons()


    ViewModelLauncher.handleResult(
        liveData = resultLiveData,
        handler = response,

    )

}

/** Loads the report reasons into a new holder (the reasons screen's list, app.ui.fragments.ProfileFragment). */
fun ProfileViewModel.getReportReasons(): LiveData<NetworkResult<List<ReportReasonResponse>>> =
    MutableLiveData<NetworkResult<List<ReportReasonResponse>>>().also { ViewModelLauncher.launch(this) { getReportReasonsCoroutine(this@getReportReasons, it) } }
