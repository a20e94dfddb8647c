/*
 * Suspend body that logs its one captured analytics event through the view model's
 * analyticsTracker with logEvent2; ConnectionsEventHandler creates one per event and passes it to
 * launchInScope.
 */
package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import kotlinx.coroutines.CoroutineScope

internal class ConnectionsEventCoroutine(
    private val viewModel: ConnectionsViewModel,
    private val event: AnalyticsEvent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analyticsTracker.logEvent2(event)
    }
}
