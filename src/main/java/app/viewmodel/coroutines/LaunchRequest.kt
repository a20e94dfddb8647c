// Starts a request block in the given view model's scope.
package app.viewmodel.coroutines

import androidx.lifecycle.ViewModel
import app.viewmodel.ViewModelLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

fun launchRequest(viewModel: ViewModel, job: suspend CoroutineScope.() -> Unit): Job = ViewModelLauncher.launch(viewModel, job)
