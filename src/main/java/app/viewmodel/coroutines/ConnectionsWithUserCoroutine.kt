package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import com.quasavik.androidapp.ui.viewModels.ConnectionsViewModel

class ConnectionsWithUserCoroutine(
    private val viewModel: ConnectionsViewModel,
    private val event: AnalyticsEvent
) {
    /**
     * Passes the event to the view model's analytics logger unchanged.
     */
    suspend fun run() {
        viewModel.analyticsLogger.logEvent2(event)
    }
}
