/*
 * Suspend function object that, when invoked, logs its analytics event through logEvent2 on the
 * view model's payment repository; the scope argument is ignored.
 */
package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import kotlinx.coroutines.CoroutineScope

internal class BalanceHistoryCollector(
    private val viewModel: BalanceViewModel,
    private val historyItem: AnalyticsEvent,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.paymentRepository.logEvent2(event = historyItem)
    }
}
