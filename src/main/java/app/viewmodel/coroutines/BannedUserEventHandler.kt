/*
 * Hands each analytics event to launchInScope on the profile view model, which then runs a
 * BannedUsersCollectJob built from that view model and the event.
 */
package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import viewmodelutil.launchInScope

class BannedUserEventHandler(
    private val viewModel: ProfileViewModel
) : Function1<AnalyticsEvent, Unit> {
    override fun invoke(event: AnalyticsEvent) {
        viewModel.launchInScope { BannedUsersCollectJob(viewModel, event)() }
    }
}
