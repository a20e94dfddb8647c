package launcher

import androidx.lifecycle.ViewModel
import app.viewmodel.coroutines.SaveAvatarJob
import viewmodelutil.launchCoroutine

// Starts a screen's job in its view model's scope (viewModelScope, on the main thread), as the profile screen calls it.

fun ViewModel.launchOnMain(job: suspend () -> Unit) = launchCoroutine { job() }

fun ViewModel.launchOnMain(job: SaveAvatarJob) = launchCoroutine { job.invokeSuspend() }

/** A request job started in the view model's scope, as the membership loaders (membership/) call it. */
fun ViewModel.launchRequest(job: suspend (kotlinx.coroutines.CoroutineScope) -> Unit) = app.viewmodel.ViewModelLauncher.launch(this) { job(this) }

/** The same for a job that takes no scope (LoadMyMembershipsJob). */
fun ViewModel.launchRequest(job: suspend () -> Unit) = app.viewmodel.ViewModelLauncher.launch(this) { job() }

/** The live data a request job posts its result to. */
fun createResultLiveData(): androidx.lifecycle.MutableLiveData<app.result.NetworkResult<*>> = app.viewmodel.ViewModelLauncher.createResultLiveData()
