// Launches a block in the view model's viewModelScope.
package viewmodelutil

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Every launcher below ends here: the block runs in viewModelScope, so it is cancelled when the
 * view model is cleared, and the returned Job lets a caller cancel or join it earlier.
 */
fun ViewModel.launchInScope(block: suspend CoroutineScope.() -> Unit): Job = viewModelScope.launch(block = block)

fun ViewModel.launchCoroutine(block: suspend CoroutineScope.() -> Unit): Job = launchInScope(block)

@JvmName("launchInScopeOf")
fun launchInScope(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = viewModel.launchInScope(block)

fun launchInViewModel(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = viewModel.launchInScope(block)

/** The membership-stats job launched as the tier update starts it (MembershipUpdateWithTierJob). */
fun launchInViewModel(viewModel: ViewModel, job: app.viewmodel.coroutines.GetMyMembershipsStatsCoroutine): Job = viewModel.launchInScope { job() }

fun runAsyncOperation(viewModel: ViewModel, block: suspend CoroutineScope.() -> Unit): Job = viewModel.launchInScope(block)
