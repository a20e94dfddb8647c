/** Starting a job in a view model's scope, called on the view model. */
package app.coroutines

import androidx.lifecycle.ViewModel
import app.viewmodel.ViewModelLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

fun ViewModel.launchJob(job: suspend (CoroutineScope) -> Unit): Job = ViewModelLauncher.launch(this) { job(this) }
