/*
 * After a successful result, calls the optional callback, clears the host's pending job, then
 * reloads the user by id so that UserLoadedHandler can store a new social bottom sheet.
 */
package app.profile3

import app.feed2.observeLiveData
import app.result.NetworkResult
import app.user.UserResponse

class ReloadAfterResultHandler(
    private val onSuccess: (() -> Unit)?,
    private val host: ProfileFragment,
    private val user: UserResponse
) : (NetworkResult.Success<*>) -> Unit {
    override fun invoke(it: NetworkResult.Success<*>) {
        onSuccess?.invoke()
        host.pendingJob = null
        observeLiveData(
            host,
            host.profileViewModel.loadUser(user.userInfo.id),
            showActiveProgress = false,
            onError = null,
            onSuccess = UserLoadedHandler(host)
        )
    }
}
