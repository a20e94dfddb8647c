/*
 * Refreshes first-sessions tasks progress only when shouldRefresh is true: it fetches the progress
 * from the profile repository's API and posts the response to firstSessionsTasksProgress through
 * postResult.
 */
package app.viewmodel.coroutines

import com.quasavik.androidapp.ui.viewModels.ProfileViewModel
import app.viewmodel.util.postResult
import kotlinx.coroutines.CoroutineScope

internal class SessionsTasksProgressCoroutine(
    private val shouldRefresh: Boolean,
    private val viewModel: ProfileViewModel,
) : suspend (CoroutineScope) -> Unit {
    /** The form MainScreenContent calls it in: a compiled suspend lambda's trailing continuation, always null. */
    constructor(shouldRefresh: Boolean, viewModel: ProfileViewModel, continuation: kotlin.coroutines.Continuation<*>?) : this(shouldRefresh, viewModel)
    override suspend fun invoke(scope: CoroutineScope) {
        // With shouldRefresh false the coroutine finishes at once, making no request and leaving
        // the existing progress value as it is.
        if (shouldRefresh) {
            val progressLiveData = viewModel.firstSessionsTasksProgress
            val responseDataRequest = viewModel.profileRepository.api.getFirstSessionsTasksProgress()
            progressLiveData.postResult(responseDataRequest)
        }
    }
}
