package launcher

import androidx.lifecycle.ViewModel
import app.viewmodel.coroutines.SaveAvatarJob
import viewmodelutil.launchCoroutine

// Starts a screen's job in its view model's scope (viewModelScope, on the main thread), as the profile screen calls it.

fun ViewModel.launchOnMain(job: suspend () -> Unit) = launchCoroutine { job() }

fun ViewModel.launchOnMain(job: SaveAvatarJob) = launchCoroutine { job.invokeSuspend() }
