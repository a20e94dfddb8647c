package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class ProfileFollowerCoroutine(
    private val viewModel: ProfileViewModel,
    private val follower: AnalyticsEvent ) {
    /**
     * Logs the event supplied at construction through logEvent2.
     */
    suspend fun run() {
        viewModel.analyticsLogger.logEvent2(follower)
    }
}
