/*
 * Suspending wrapper that logs one stored analytics event through the view model's
 * analyticsRepository.
 */
package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import com.quasavik.androidapp.ui.viewModels.AnalyticsEventsViewModel

class LogEventCoroutine(
    private val viewModel: AnalyticsEventsViewModel,
    private val event: AnalyticsEvent
) {
    suspend fun run() {
        viewModel.analyticsRepository.logEvent2(event)
    }
}
