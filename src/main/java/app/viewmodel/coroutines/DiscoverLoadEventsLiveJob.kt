package app.viewmodel.coroutines

import androidx.lifecycle.z
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import events.Event
import app.viewmodel.util.postResult
import app.result.NetworkResult

internal class DiscoverLoadEventsLiveJob(
    private val resultLiveData: z<NetworkResult<List<Event>>>,
    private val viewModel: DiscoverViewModel,
) {
    /**
     * Posts to LiveData via fetchEvents, unlike DiscoverLoadEventsJob, which emits into
     * eventsFlow.
     */
    suspend fun run() {
        postResult(
            liveData = resultLiveData,
            result = viewModel.profileApiHolder.api.fetchEvents(),
        )
    }
}
