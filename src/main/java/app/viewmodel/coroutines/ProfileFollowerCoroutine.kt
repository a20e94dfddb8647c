/*
 * Suspend function object that logs the given analytics event through the profile view model's
 * analytics logger. The scope argument is not used.
 */
package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import kotlinx.coroutines.CoroutineScope
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel

class ProfileFollowerCoroutine(
    private val viewModel: ProfileViewModel,
    private val follower: AnalyticsEvent ) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.analyticsLogger.logEvent2(follower)
    }
}
