/*
 * Suspending wrapper that sends the stored track id through the event repository's API.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.AnalyticsEventsViewModel

class LogTrackIdCoroutine(
    private val viewModel: AnalyticsEventsViewModel,
    private val trackId: String
) {
    suspend fun run() {
        viewModel.eventRepository.api.logTrackId(trackId)
    }
}
