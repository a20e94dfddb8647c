/*
 * Forwards each analytics event to the profile view model, which posts it inside a coroutine
 * started with launchCoroutine.
 */
package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import viewmodelutil.launchCoroutine

class ProfileEventHandler(private val viewModel: ProfileViewModel) : Function1<AnalyticsEvent, Unit> {
	override fun invoke(event: AnalyticsEvent) {
		viewModel.launchCoroutine { viewModel.postAnalyticEvent(event) }
	}
}
