package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel

internal class BalanceHistoryCollector(
    private val viewModel: BalanceViewModel,
    private val historyItem: AnalyticsEvent,
) {
    /**
     * Logs the event through the payment repository; no result is posted.
     */
    suspend fun run() {
        viewModel.paymentRepository.logEvent(event = historyItem)
    }
}
