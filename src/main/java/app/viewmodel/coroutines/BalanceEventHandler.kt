/*
 * Wraps each incoming analytics event in a BalanceHistoryCollector bound to the view model and
 * passes it to launchInScope.
 */
package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import com.quasavik.androidapp.ui.viewModels.BalanceViewModel
import viewmodelutil.launchInScope

internal class BalanceEventHandler(
    private val viewModel: BalanceViewModel,
) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        viewModel.launchInScope(BalanceHistoryCollector(viewModel, event))
    }
}
