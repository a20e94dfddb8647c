/*
 * Used as an (AnalyticsEvent) -> Unit, it launches a ConnectionsEventCoroutine for each event
 * through ViewModelLauncher on the connections view model.
 */
package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import app.viewmodel.ViewModelLauncher
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel

class ConnectionEventHandler(private val viewModel: ConnectionsViewModel): (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        ViewModelLauncher.launch(viewModel, ConnectionsEventCoroutine(viewModel, event))
    }

}
