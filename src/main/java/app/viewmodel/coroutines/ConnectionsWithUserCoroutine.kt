/*
 * Suspend callable that, when run in a coroutine scope, logs its stored analytics event through
 * the connections view model's analyticsTracker.
 */
package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel
import kotlinx.coroutines.CoroutineScope

class ConnectionsWithUserCoroutine(
    private val viewModel: ConnectionsViewModel,
    private val event: AnalyticsEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analyticsTracker.logEvent2(event)
    }
}
