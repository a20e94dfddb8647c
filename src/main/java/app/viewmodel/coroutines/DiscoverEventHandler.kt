/*
 * For every analytics event, builds a DiscoverEventsCoroutine holding that event and the view
 * model and passes it to launchInScope.
 */
package app.viewmodel.coroutines

import analytics.AnalyticsEvent
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import viewmodelutil.launchInScope

internal class DiscoverEventHandler(
    private val viewModel: DiscoverViewModel,
) : (AnalyticsEvent) -> Unit {
    override fun invoke(event: AnalyticsEvent) {
        viewModel.launchInScope(DiscoverEventsCoroutine(viewModel, event))
    }
}
