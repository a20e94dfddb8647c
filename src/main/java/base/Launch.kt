// Launches a view-model job in the view model's own scope.
package base

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import viewmodelutil.launchInScope

fun ViewModel.launch(job: suspend CoroutineScope.() -> Unit): Job = launchInScope(job)
