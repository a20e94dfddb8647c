// Starts a view-model job (a suspend block or a job object) in the view model's scope.
package app.viewmodel.scope

import androidx.lifecycle.ViewModel
import app.viewmodel.ViewModelLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

fun ViewModel.launchJob(job: suspend CoroutineScope.() -> Unit): Job = ViewModelLauncher.launch(this, job)
