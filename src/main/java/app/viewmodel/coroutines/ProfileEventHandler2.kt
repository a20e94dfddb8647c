/*
 * Turns each analytics event into a TabPageFlowCollector job launched on the profile view model.
 */
package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import app.viewmodel.ViewModelLauncher
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class ProfileEventHandler2(val viewModel: ProfileViewModel) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        ViewModelLauncher.launch(viewModel, TabPageFlowCollector(viewModel, event))
    }
}
