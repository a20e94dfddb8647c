/*
 * Turns each analytics event into a coroutine: every call starts a new NotificationsHistoryLoader
 * job for that event through viewModel.launchCoroutine.
 */
package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import viewmodelutil.launchCoroutine
import app.viewmodel.coroutines.NotificationsHistoryLoader as FetchEventJob

class ProfileEventForwarder(private val viewModel: ProfileViewModel) :
    (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        viewModel.launchCoroutine(
            FetchEventJob(viewModel, event)
        )
    }
}
