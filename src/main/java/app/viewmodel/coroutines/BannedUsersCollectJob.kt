package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

/** Posts one event of the blocked-accounts list (BannedUserEventHandler), through the view model's analytics logger. */
class BannedUsersCollectJob(private val viewModel: ProfileViewModel, private val event: AnalyticsEvent) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.analyticsLogger.logEvent2(event)
    }
}
