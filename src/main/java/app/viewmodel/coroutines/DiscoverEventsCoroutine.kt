/*
 * Suspend body that sends its one captured event to the view model's analyticsLogger through
 * logEvent2; DiscoverEventHandler creates a new instance for each event.
 */
package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import kotlinx.coroutines.CoroutineScope

internal class DiscoverEventsCoroutine(
    private val viewModel: DiscoverViewModel,
    private val event: AnalyticsEvent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analyticsLogger.logEvent2(event)
    }
}
