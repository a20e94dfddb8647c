/*
 * Logs one analytics event through the profile view model's logger when invoked; the scope
 * argument is not used and nothing is returned.
 */
package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class NotificationsHistoryLoader(
    private val viewModel: ProfileViewModel,
    private val historyItemSource: AnalyticsEvent
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analyticsLogger.logEvent2(historyItemSource)
    }
}
