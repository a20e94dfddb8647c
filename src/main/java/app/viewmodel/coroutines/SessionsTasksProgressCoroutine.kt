package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.viewmodel.util.postResult
import kotlinx.coroutines.CoroutineScope

internal class SessionsTasksProgressCoroutine(
    private val shouldRefresh: Boolean,
    private val viewModel: ProfileViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // When shouldRefresh is false, nothing is fetched and firstSessionsTasksProgress keeps its
        // current value.
        if (shouldRefresh) {
            val progressLiveData = viewModel.firstSessionsTasksProgress
            val responseDataRequest = viewModel.profileRepository.api.getFirstSessionsTasksProgress()
            progressLiveData.postResult(responseDataRequest)
        }
    }
}
