/*
 * Creates a fresh ConnectionsEventCoroutine for every analytics event, capturing the event and the
 * view model, and passes it to launchInScope.
 */
package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import viewmodelutil.launchInScope

internal class ConnectionsEventHandler(
    private val viewModel: ConnectionsViewModel,
) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        viewModel.launchInScope(ConnectionsEventCoroutine(viewModel, event))
    }
}
