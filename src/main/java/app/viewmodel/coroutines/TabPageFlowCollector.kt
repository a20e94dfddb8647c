/*
 * Logs the given analytics event through the profile view model's analyticsLogger each time it is
 * invoked. The coroutine scope is unused.
 */
package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class TabPageFlowCollector(
    private val viewModel: ProfileViewModel,
    private val pageSource: AnalyticsEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analyticsLogger.logEvent2(pageSource)
    }
}
