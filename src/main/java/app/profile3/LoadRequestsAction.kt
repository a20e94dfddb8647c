/*
 * Toggles a user's ban state. It starts a job that changes the current blacklist status, then
 * watches the job's result, calling onError on failure and reloading the user on success.
 */
package app.profile3

import app.blacklist.isBlackListed
import app.feed2.observeLiveData
import app.livedata.LiveDataFactory
import app.user.UserResponse
import app.viewmodel.coroutines.ChangeUserBanStateJob
import kotlinx.coroutines.launch

class LoadRequestsAction(
    private val host: ProfileFragment,
    private val user: UserResponse,
    private val onError: () -> Unit,
    private val onRetry: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        val model = host.profileViewModel
        val userId = user.userInfo.id
        // The job receives the negation of this value, so the request asks for the opposite of the
        // current blacklist state.
        val isBlocked = isBlackListed(user.blackListedLevel)
        // The job posts its result into this live data, which is observed below
        val liveData = LiveDataFactory.create()
        model.launch(block = ChangeUserBanStateJob(liveData, model, userId, !isBlocked))
        observeLiveData(
            host,
            liveData,
            showActiveProgress = false,
            onError = InvokeCallback(onError),
            onSuccess = ReloadAfterResultHandler(onRetry, host, user)
        )
    }
}
