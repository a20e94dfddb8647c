package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class TabPageFlowCollector(
    private val viewModel: ProfileViewModel,
    private val pageSource: AnalyticsEvent
) {
    /**
     * Logs pageSource as one analytics event per call to run.
     */
    suspend fun run() {
        viewModel.analyticsTracker.logEvent(pageSource)
    }
}
