/*
 * Suspend function object that passes launchInViewModel a block, which fetches events from the
 * view model's suspend API client and emits them into eventsFlow.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import kotlinx.coroutines.CoroutineScope
import viewmodelutil.launchInViewModel

internal class DiscoverLoadEventsJob(private val viewModel: DiscoverViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        launchInViewModel(viewModel) {
            viewModel.eventsFlow.emit(viewModel.suspendApiClient.getEvents())
        }
    }
}
