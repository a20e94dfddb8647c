/*
 * Suspend function object that fetches events through the view model's profile API holder and
 * passes that result, together with the target LiveData, to postResult; the scope argument is not
 * used.
 */
package app.viewmodel.coroutines

import androidx.lifecycle.MutableLiveData
import com.quasavik.androidapp.ui.viewModels.DiscoverViewModel
import app.event.Event
import app.viewmodel.util.postResult
import app.result.NetworkResult
import kotlinx.coroutines.CoroutineScope

internal class DiscoverLoadEventsLiveJob(
    private val resultLiveData: MutableLiveData<NetworkResult<List<Event>>>,
    private val viewModel: DiscoverViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        postResult(
            liveData = resultLiveData,
            result = viewModel.profileApiHolder.api.fetchEvents(),
        )
    }
}
