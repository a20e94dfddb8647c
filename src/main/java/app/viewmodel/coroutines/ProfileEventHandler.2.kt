package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import viewmodelutil.launchInViewModel

/**
 * Each event launches its own ProfileFollowerCoroutine; repeated events are not merged.
 */
internal class ProfileEventHandler(private val viewModel: ProfileViewModel) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        launchInViewModel(viewModel, ProfileFollowerCoroutine(viewModel, event))
    }
}
