package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class NotificationsHistoryLoader(
    private val viewModel: ProfileViewModel,
    private val historyItemSource: AnalyticsEvent
) {
    /**
     * Only logs historyItemSource through eventLogger; nothing is fetched or stored here.
     */
    suspend fun run() {
        viewModel.eventLogger.logEvent(historyItemSource)
    }
}
