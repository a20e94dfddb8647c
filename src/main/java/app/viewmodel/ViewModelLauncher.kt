// Starts view-model jobs in viewModelScope and hands their results to LiveData.
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.result.NetworkResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import viewmodelutil.launchInScope

object ViewModelLauncher {
    fun launch(viewModel: ViewModel, work: suspend CoroutineScope.() -> Unit): Job = viewModel.launchInScope(work)

    /** The custom offers' load, as the offers list (app.offers.ui.ProfileOffersScreen) starts it. */
    fun launch(viewModel: ViewModel, job: app.viewmodel.coroutines.CustomOffersLoader): Job = launchTask(viewModel, job)

    fun launchScoped(viewModel: ViewModel, job: suspend CoroutineScope.() -> Unit): Job = launch(viewModel, job)

    fun <T> launch(
        liveData: MutableLiveData<in NetworkResult<T>>,
        result: NetworkResult<T>,
        onSuccess: ((NetworkResult.Success<T>) -> Unit)? = null,
    ) = app.viewmodel.util.postResult(liveData, result, onSuccess)

    fun <T> postResult(
        liveData: MutableLiveData<in NetworkResult<T>>,
        result: NetworkResult<T>,
        onSuccess: ((NetworkResult.Success<T>) -> Unit)? = null,
    ) = app.viewmodel.util.postResult(liveData, result, onSuccess)

    fun <T> handleResult(
        liveData: MutableLiveData<in NetworkResult<T>>,
        handler: NetworkResult<T>,
        onSuccess: ((NetworkResult.Success<T>) -> Unit)? = null,
    ) = app.viewmodel.util.postResult(liveData, handler, onSuccess)

    fun <T> createLiveData(): MutableLiveData<T> = MutableLiveData()

    fun <T> createResultLiveData(): MutableLiveData<T> = MutableLiveData()

    fun <T> newLiveData(): MutableLiveData<T> = MutableLiveData()

    fun <T> createMutableLiveData(): MutableLiveData<T> = MutableLiveData()
}

fun <T> createLiveData(): MutableLiveData<T> = ViewModelLauncher.createLiveData()

/** A request job (a compiled suspend lambda) started in [viewModel]'s scope, as the subscription screen's resume calls it. */
fun launchViewModelCoroutine(viewModel: ViewModel, job: suspend (CoroutineScope) -> Unit) = ViewModelLauncher.launch(viewModel) { job(this) }

/** A request job started in [viewModel]'s scope, as the profile screen starts its loads. */
fun launchTask(viewModel: ViewModel, job: suspend (CoroutineScope) -> Unit) = launchViewModelCoroutine(viewModel, job)

/** The custom offers' load ([app.viewmodel.coroutines.CustomOffersLoader]) started in [viewModel]'s scope. */
fun launchTask(viewModel: ViewModel, job: app.viewmodel.coroutines.CustomOffersLoader) = ViewModelLauncher.launch(viewModel) { job() }
